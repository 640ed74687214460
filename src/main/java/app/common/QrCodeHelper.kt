/*
 * Encodes a string into a QR code bitmap with ZXing, optionally stamping a resource logo in the
 * middle, and writes bitmaps out as full-quality JPEG. Images can be saved through a MediaStore
 * insert (saveBitmapToMediaStore, or saveBitmapToGallery, which also asks for a media scan) or as
 * a file in an app-named folder on external storage (saveBitmapToFile). The methods share no state
 * and any of them can be called on its own. createQrCode and saveBitmapToFile return null on
 * failure, while the MediaStore savers return whatever insert gave back.
 */
package app.common

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.image2.AppContext
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.aldano.star.R
import java.io.File
import java.io.FileOutputStream
import java.util.Hashtable

object QrCodeHelper {

    /*
     * 生成二维码图片的bitmap
     *
     * @param url 需要生成二维码的地址
     * @param logoResId 二维码中间logo文件资源的id值
     * @param qrCodeWidth 二维码宽度
     * @param qrCodeHeight 二维码高度
     * @return 二维码的bitmap文件
     */
    fun createQrCode(
        url: String?, logoResId: Int = 0, qrCodeWidth: Int = 1000, qrCodeHeight: Int = 1000
    ): Bitmap? {
        // Any exception from encoding, bitmap creation or logo decoding is printed and turns the
        // result into null.
        try {
            // Level H recovers about 30% damaged modules, which leaves room for the logo drawn
            // over the centre. Zero margin makes the code fill the bitmap edge to edge.
            val hst = Hashtable<EncodeHintType, Any>()
            //设置字符编码格式，枚举类型EncodeHintType中找
            hst[EncodeHintType.CHARACTER_SET] = "utf-8"
            //设置二维码的边距
            hst[EncodeHintType.MARGIN] = 0
            //设置二维码的纠错级别为最高(H)
            hst[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H

            // ZXing scales the module grid up to the requested width and height.
            val bitMatrix = MultiFormatWriter().encode(
                url, BarcodeFormat.QR_CODE, qrCodeWidth, qrCodeHeight, hst // 设置二维码的宽高
            )

            // Pixels are stored row by row, so with width 1000 the point x=3, y=2 lands at index
            // 2003. Set modules become opaque black (0xFF000000) and the rest opaque white.
            val pixels = IntArray(qrCodeWidth * qrCodeHeight)
            for (y in 0 until qrCodeHeight) {
                for (x in 0 until qrCodeWidth) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * qrCodeWidth + x] = -0x1000000
                    } else {
                        pixels[y * qrCodeWidth + x] = -0x1
                    }
                }
            }

            val bitmap = Bitmap.createBitmap(
                qrCodeWidth, qrCodeHeight, Bitmap.Config.ARGB_8888
            )

            bitmap.setPixels(pixels, 0, qrCodeWidth, 0, 0, qrCodeWidth, qrCodeHeight)

            if (logoResId != 0) {
                val logo = BitmapFactory.decodeResource(
                    AppContext.getResources(), logoResId
                )

                val bmWidth = bitmap.width
                val bmHeight = bitmap.height
                val logoWidth = logo.width
                val logoHeight = logo.height

                // Scales the logo so its width is a quarter of the code: a 1000 px code and a 200
                // px logo give 1000/4/200 = 1.25, so the logo is drawn 250 px wide. Height uses
                // the same factor, keeping the logo's aspect ratio.
                val scaleFactor = bmWidth * 1.0f / 4 / logoWidth
                val canvas = Canvas(bitmap)
                val paint = Paint()
                canvas.drawBitmap(bitmap, 0f, 0f, paint)
                // The scale pivots on the bitmap centre, so the logo placed centred in unscaled
                // coordinates stays centred. Its left edge at 400 moves to 375 and its right edge
                // at 600 moves to 625.
                canvas.scale(
                    scaleFactor, scaleFactor, bmWidth / 2f, bmHeight / 2f
                )
                canvas.drawBitmap(
                    logo,
                    (bmWidth - logoWidth) / 2f,
                    (bmHeight - logoHeight) / 2f,
                    paint
                )
            }

            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 将Bitmap作为图片保存到相册
     * @param context 上下文
     * @param bitmap 要保存的Bitmap对象
     * @param fileName 文件名(不包含扩展名)
     * @return 返回图片的Uri
     */
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, fileName: String): Uri? {
        // 准备要保存的图片参数
        val values = ContentValues().apply {
            // The display name is stored without an extension; the MIME type tells MediaStore the
            // format.
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg") // 或者 "image/png"
            // 在Android 10及以上版本，需要设置存储路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android 10 the RELATIVE_PATH column places the entry under Pictures.
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }

        // 插入图片信息到MediaStore
        val uri = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )

        // 将Bitmap写入到URI指向的文件中
        uri?.let {
            // The stream is closed by use; if it opens as null, nothing is written but the
            // inserted uri is still returned.
            context.contentResolver.openOutputStream(it)?.use { outputStream ->
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG, 100, outputStream
                )
            }
        }
        // 通知系统媒体库更新
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and above goes through MediaScannerConnection with an empty callback;
            // older versions send the scan broadcast with the content uri.
            MediaScannerConnection.scanFile(
                context, arrayOf(uri?.path), null
            ) { _, _ ->
            }
        } else {
            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                data = uri
            }
            context.sendBroadcast(mediaScanIntent)
        }

        // Null only when the insert failed; a non-null uri does not confirm the bitmap bytes were
        // written.
        return uri
    }

    /**
     * 保存Bitmap到指定文件路径。
     *
     * @param context Android上下文对象，用于获取文件目录和MediaStore。
     * @param bitmap 需要保存的Bitmap对象。
     * @param fileName 保存文件的名称。
     * @return 保存成功的文件Uri，失败则返回null。
     */
    fun saveBitmapToFile(context: Context, bitmap: Bitmap, fileName: String): Uri? {
        // 创建保存文件的目录
        val dir = File(Environment.getExternalStorageDirectory(), AppContext.getString(R.string.app_name))
        // 如果目录不存在，则创建
        if (!dir.exists()) {
            // mkdir creates just the last folder and its result is ignored; a failure shows up
            // later as an exception in the write.
            dir.mkdir()
        }
        // 创建文件对象
        val file = File(dir, "$fileName.jpg")
        // 初始化保存成功的Uri
        var result: Uri? = null
        // FileOutputStream truncates an existing file of the same name. result is set only after
        // the write and both scan requests succeed, so any exception leaves it null.
        try {
            // 使用文件输出流将Bitmap保存到文件
            FileOutputStream(file).use { fos ->
                // 设置Bitmap保存格式为JPEG，质量为最高
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                // 强制刷新缓冲区
                fos.flush()
            }
            // 将图片保存到系统媒体库
            MediaScannerConnection.scanFile(
                context, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null
            )
            // 发送广播通知系统媒体库有新的文件被添加
            context.sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)
                )
            )
            // 设置保存成功的Uri
            result = Uri.fromFile(file)
        } catch (e: Exception) {
            // 捕获并打印异常
            e.printStackTrace()
        }
        // A file: uri of the saved JPEG, or null on any failure.
        return result
    }


    /**
     * 将Bitmap保存到媒体商店。
     *
     * @param context Android上下文，用于获取ContentResolver。
     * @param bitmap 要保存的位图。
     * @param fileName 保存位图的文件名。
     * @return 保存位图的URI。
     */
    fun saveBitmapToMediaStore(context: Context, bitmap: Bitmap, fileName: String): Uri? {
        // 创建ContentValues对象，用于存储媒体内容的元数据
        val values = ContentValues().apply {
            // 设置显示名称
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            // 设置媒体类型
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // 如果Android版本为Q或以上，设置相对路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Same Android 10 path rule as saveBitmapToGallery, but no media scan is requested
                // afterwards.
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }

        // 插入媒体内容到媒体商店
        val uri = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )

        // 如果插入成功，则保存位图
        uri?.let {
            // 打开输出流
            context.contentResolver.openOutputStream(it)?.use { outputStream ->
                // 将位图保存到输出流
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
        }
        // Null when the MediaStore insert fails.
        return uri
    }

}
