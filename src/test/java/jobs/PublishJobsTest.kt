/*
 * Publishes posts end to end under Robolectric. Each test opens forum 1 from the main screen, taps
 * its publish button and fills a video, image-text or rich-text form, then checks the drafts,
 * posts and uploaded files the test server keeps. setUp serves a fresh server and registers
 * MediaStoreFake under the MediaStore authority, so media a test adds there can appear in the
 * picker. openPublish signs in, grants camera and storage permissions and returns the
 * PublishActivity. Uploads are compared by the key after /cos/ in each saved URL, and pictures are
 * read from the server's static path, so both sides hold the same bytes.
 */
package jobs

import android.Manifest
import android.app.Activity
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.cachedata.UserManager
import app.network2.ApiManager
import com.aldano.star.R
import com.aldano.star.main.forum.ForumActivity
import com.aldano.star.main.forum.detail.PostDetailActivity
import com.aldano.star.main.login.LoginActivity
import com.aldano.star.main.publish.PublishActivity
import com.aldano.star.main.publish.PublishImageTextFragment
import com.aldano.star.main.publish.PublishRichTextFragment
import com.aldano.star.main.publish.PublishVideoFragment
import com.aldano.star.main.publish.drafts.DraftsActivity
import com.aldano.star.main.publish.game.SelectGameActivity
import com.aldano.star.main.publish.topic.AddTopicActivity
import com.luck.picture.lib.utils.DoubleUtils
import jobs.Screen.assertShows
import jobs.Screen.click
import jobs.Screen.stop
import jobs.Screen.clickText
import jobs.Screen.find
import jobs.Screen.idleUntil
import jobs.Screen.launchToMain
import jobs.Screen.next
import jobs.Screen.screen
import jobs.Screen.texts
import jobs.Screen.toast
import jobs.Screen.v
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.io.File
import java.net.URL
import jobs.Screen.serve

/** The publishing jobs (video, image-text and rich-text posts, drafts), from a forum's publish button against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PublishJobsTest {
    /**
     * Created anew for every test in setUp and stopped in tearDown.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = serve()
        // Robolectric routes queries on the MediaStore authority to MediaStoreFake, registered
        // again for each test.
        Robolectric.setupContentProvider(MediaStoreFake::class.java, MediaStore.AUTHORITY)
    }

    @After
    fun tearDown() = stop(server)

    /** Clicks the row of a list under [root] that shows [text]. */
    private fun clickItem(root: View, text: String) {
        // The text may come from a later load, so it is awaited. The error lists every text under
        // root when it never appears.
        idleUntil { find(root, text) != null }
        var v: View = find(root, text) ?: error("no \"$text\" in ${texts(root)}")
        // Climbs to the list's direct child, the row, so the click reaches the row's own listener.
        // The text must sit inside a RecyclerView, or the cast fails once the climb leaves the
        // views.
        while (v.parent !is RecyclerView) v = v.parent as View
        click(v)
    }

    /**
     * Decor view of the most recently shown dialog. The window!! fails if that dialog has none.
     */
    private fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * Answers the app's permission-reason dialog, then the media picker with [files]. The picker
     * ignores an opening within 600 ms of its last by the device clock, which each test starts
     * anew while the picker keeps the last time: that time is cleared first.
     */
    private fun pick(a: Activity, vararg files: File) {
        // The field is private, so it is made accessible first. A null target in setLong addresses
        // a static field.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // The reason dialog must be answered before the picker, which Screen.pick then drives with
        // the files.
        clickText(dialog(), "同意", false)
        Screen.pick(a, *files)
    }

    /** The page of PublishActivity of type [T]. */
    private inline fun <reified T : Fragment> page(a: FragmentActivity): View =
        a.supportFragmentManager.fragments.first { it is T }.requireView()

    /** Signs in, opens forum 1 from the main screen and taps its publish button. */
    private fun openPublish(mobile: String?): PublishActivity {
        // A null mobile keeps the current sign-in, which lets the video test reopen the page as
        // the same user.
        if (mobile != null) Screen.signIn(server, mobile)
        // Permissions are granted before the main screen launches, on every call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = launchToMain()
        ForumActivity.start(main, "1")
        val forum = next(main, ForumActivity::class.java)
        // The publish button is tapped only after the forum shows its game's name.
        idleUntil { "星耀传说" in texts(screen(forum)) }
        click(screen(forum).v(R.id.btPublish))
        return next(forum, PublishActivity::class.java)
    }

    /** A picture the stand-in draws, as a file of the device. */
    private fun picture(a: Activity, name: String) =
        File(a.cacheDir, name).apply { writeBytes(URL(server.baseUrl() + "static/" + name).readBytes()) }

    @Test
    fun publishAVideoAfterSavingItAsADraftAndReopeningIt() {
        // A 4096-byte clip whose bytes count up and wrap, because toByte keeps the low 8 bits
        // (index 300 gives 44). It is added to the fake's video list so the picker can offer it.
        val clip = File(RuntimeEnvironment.getApplication().cacheDir, "x.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        MediaStoreFake.videos.add(clip)
        var publish = openPublish("13900000141")
        click(screen(publish).v(R.id.clPublishVideo))
        var video = page<PublishVideoFragment>(publish)
        // The clip's row in the picker is chosen by its duration text.
        clickItem(video, "00:05")
        idleUntil { "上传成功" in texts(video) }
        // The video is the only upload so far. single() both gives its key and fails if anything
        // else was uploaded.
        val videoUrl = server.files.keys.single()
        assertTrue(clip.readBytes().contentEquals(server.files[videoUrl]))
        video.v<EditText>(R.id.etTitle).setText("机甲连招演示")
        video.v<EditText>(R.id.etContent).setText("三段连招接大招")
        click(video.v(R.id.ivUpdateVideoCover))
        // The cover button opened the reason dialog. pick answers it and hands on the picture just
        // fetched.
        val cover = picture(publish, "cover.png")
        pick(publish, cover)
        click(video.v(R.id.llGameInfo))
        val games = next(publish, SelectGameActivity::class.java)
        clickItem(screen(games), "星耀传说")
        // Tapping this plate is what the draft stores as column_id 2.
        clickText(video, "攻略")
        click(video.v(R.id.llAddTopic))
        val topics = next(publish, AddTopicActivity::class.java)
        clickItem(screen(topics), "新手入门")
        click(screen(topics).v(R.id.tvConfirm))
        idleUntil { "新手入门" in texts(video) }
        click(video.v(R.id.ivClose))
        // Closing offers to save a draft. That choice finishes the page and leaves exactly one
        // drafts row.
        clickText(dialog(), publish.getString(R.string.save_drafts), false)
        idleUntil { publish.isFinishing }
        val draft = server.store.table("drafts").single()
        // Each JSON value is turned into text and stripped of its outer quotes. This lets a string
        // title, a numeric column_id and the tag_ids array all compare as text, with the chosen
        // topic stored as ["1"].
        assertEquals(listOf("机甲连招演示", "2", "[\"1\"]"), listOf("title", "column_id", "tag_ids").map { draft.get(it).toString().trim('"') })

        // The cover was uploaded too, and its key after /cos/ holds cover.png's bytes.
        assertTrue(cover.readBytes().contentEquals(server.files[draft.get("cover_url").asString.substringAfter("/cos/")]))
        // A second draft is saved straight through the API service, with content type 6.
        // blockingFirst waits for the response, so the draft exists before the page reopens.
        ApiManager.service.draftsSave("旧草稿", contentType = "6").blockingFirst()
        publish = openPublish(null)
        click(screen(publish).v(R.id.clPublishVideo))
        video = page<PublishVideoFragment>(publish)
        click(video.v(R.id.ivDrafts))
        val drafts = next(publish, DraftsActivity::class.java)
        idleUntil { find(screen(drafts), "旧草稿") != null }
        var row = find(screen(drafts), "旧草稿")!!
        // Climbs to the row as clickItem does, because the delete icon inside that row is clicked
        // rather than the row itself.
        while (row.parent !is RecyclerView) row = row.parent as View
        click(row.v(R.id.ivDraftsDelete))
        idleUntil { find(screen(drafts), "旧草稿") == null }
        // Only the video draft remains after the other is deleted.
        assertEquals(1, server.store.table("drafts").size)
        // Opening the draft loads it back into the video form. Its title and plate colour are
        // awaited before publishing.
        clickItem(screen(drafts), "机甲连招演示")
        idleUntil { video.v<TextView>(R.id.etTitle).text.toString() == "机甲连招演示" }
        // The draft's plate shows chosen again (in the chosen colour).
        idleUntil { (find(video, "攻略") as? TextView)?.currentTextColor == publish.getColor(R.color.color_15C5CD) }
        click(video.v(R.id.tvPublish))
        idleUntil { publish.isFinishing }
        // last() takes the newest row, since the posts table also holds earlier posts.
        val post = server.store.table("posts").last()
        assertEquals(listOf("机甲连招演示", "6", "1", "2"), listOf("title", "content_type", "gid", "column_id").map { post.get(it).asString })
        // The stored video URL keeps the uploaded file's name, compared by the part after the last
        // slash.
        assertTrue(post.get("video_url").asString.endsWith(videoUrl.substringAfterLast('/')))
        // Publishing from the draft removes it from the server.
        assertTrue(server.store.table("drafts").isEmpty())

        // A fresh main screen opens forum 1, whose list must now show the new post.
        val forum = launchToMain().let { ForumActivity.start(it, "1"); next(it, ForumActivity::class.java) }
        idleUntil { "机甲连招演示" in texts(screen(forum)) }
        assertTrue("机甲连招演示" in texts(screen(forum)))
    }

    @Test
    fun aVideoDraftWithATitleAloneIsSaved() {
        val publish = openPublish("13900000144")
        click(screen(publish).v(R.id.clPublishVideo))
        val video = page<PublishVideoFragment>(publish)
        video.v<EditText>(R.id.etTitle).setText("先存个标题")
        click(video.v(R.id.ivClose))
        clickText(dialog(), publish.getString(R.string.save_drafts), false)
        idleUntil { publish.isFinishing }
        // single() fails unless exactly one drafts row exists.
        assertEquals("先存个标题", server.store.table("drafts").single().get("title").asString)
    }

    @Test
    fun publishAnImageTextPostWithTwoPictures() {
        // The image-text form is read without tapping a tab, unlike the video and rich-text forms.
        val publish = openPublish("13900000142")
        val form = page<PublishImageTextFragment>(publish)
        form.v<EditText>(R.id.etTitle).setText("两张截图")
        form.v<EditText>(R.id.etContent).setText("新地图的风景")
        val pictures = arrayOf(picture(publish, "shot-1.png"), picture(publish, "shot-2.png"))
        // The add-picture item leads to the reason dialog and then the picker, which is answered
        // with both files at once.
        click(form.v(R.id.rl_item))
        pick(publish, *pictures)
        // The adapter is awaited at 3 items after the 2 pictures are picked.
        idleUntil { form.v<RecyclerView>(R.id.rvSelectPic).adapter!!.itemCount == 3 }
        clickText(form, "攻略")
        click(form.v(R.id.tvPublish))
        idleUntil { publish.isFinishing }
        val post = server.store.table("posts").last()
        assertEquals(listOf("两张截图", "新地图的风景", "1", "2"), listOf("title", "content", "content_type", "column_id").map { post.get(it).asString })
        // Compared in order: each stored URL's key after /cos/ must hold the bytes of the picture
        // at the same index.
        val images = post.getAsJsonArray("images").map { it.asString.substringAfter("/cos/") }
        assertEquals(pictures.map { it.readBytes().toList() }, images.map { server.files[it]!!.toList() })
    }

    /** On a phone's screen: the editor gets the height the page's header and tool bar leave. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun publishARichTextPostWithAPictureAVideoAGameCardAndALink() {
        // A 2048-byte clip of repeated 7s. It is not added to MediaStoreFake but handed to the
        // picker directly.
        val clip = File(RuntimeEnvironment.getApplication().cacheDir, "y.mp4").apply { writeBytes(ByteArray(2048) { 7 }) }
        val publish = openPublish("13900000143")
        click(screen(publish).v(R.id.clPublishRichText))
        val form = page<PublishRichTextFragment>(publish)
        form.v<EditText>(R.id.etTitle).setText("星渊全攻略")
        val editor = form.v<RecyclerView>(R.id.richTextEditor)
        val functions = form.v<RecyclerView>(R.id.rvFunction)
        // Appends to the EditText of the editor's last item after focusing it, so the text follows
        // the block inserted last.
        fun type(text: String) = editor.findViewHolderForAdapterPosition(editor.adapter!!.itemCount - 1)!!.itemView
            .findViewById<EditText>(R.id.etRichText)!!.apply { requestFocus(); append(text) }
        // Clicks tool-bar item i. Here 0, 1, 2 and 3 insert the picture, video, game card and link
        // whose types are checked in json_content below.
        fun function(i: Int) = click(functions.findViewHolderForAdapterPosition(i)!!.itemView)
        type("先看地图")
        function(0)
        pick(publish, picture(publish, "map.png"))
        function(1)
        pick(publish, clip)
        // The video upload is awaited, by its bytes reaching server.files, before more blocks are
        // added.
        idleUntil { server.files.values.any { it.contentEquals(clip.readBytes()) } }
        function(2)
        // The game chosen in SelectGameActivity then appears in the editor as a card.
        clickItem(screen(next(publish, SelectGameActivity::class.java)), "幻域之门")
        idleUntil { "幻域之门" in texts(editor) }
        type("详见")
        // The link tool opens a dialog that takes the URL and its title.
        function(3)
        dialog().findViewById<EditText>(R.id.etLink)!!.setText("https://example.com/guide")
        dialog().findViewById<EditText>(R.id.etLinkTitle)!!.setText("图文攻略")
        click(dialog().v(R.id.tvConfirm))
        click(form.v(R.id.tvPublish))
        idleUntil { publish.isFinishing }
        val post = server.store.table("posts").last()
        assertEquals(listOf("星渊全攻略", "2", "1"), listOf("title", "content_type", "gid").map { post.get(it).asString })
        val parts = post.getAsJsonArray("json_content").map { it.asJsonObject }
        // distinct() keeps each type's first appearance in order. The body must therefore bring
        // text, image, video, game card and link in that order, with repeated text parts in
        // between allowed. The parts are the failure message.
        assertEquals(parts.toString(), listOf("text", "image", "video", "game_card", "link"), parts.map { it.get("type").asString }.distinct())
        // The link is the last part, with its URL under style.link.
        assertEquals("https://example.com/guide", parts.last().getAsJsonObject("style").get("link").asString)
        val picture = parts.first { it.get("type").asString == "image" }.get("value").asString
        // picture fetches map.png again, and its bytes must match the upload keyed after /cos/.
        assertTrue(picture(publish, "map.png").readBytes().contentEquals(server.files[picture.substringAfter("/cos/")]))
        // it reads back: the body's text and game card
        val main = launchToMain()
        // The stored id opens the new post, whose body text and game card must read back.
        PostDetailActivity.start(main, post.get("id").asString)
        assertShows(screen(next(main, PostDetailActivity::class.java)), "先看地图", "幻域之门")
    }

    @Test
    fun aGuestIsAskedToSignInAndAnEmptyTitleIsRefused() {
        // No sign-in here, so the publish tap leads to LoginActivity, checked as the next activity
        // the forum started.
        val main = launchToMain()
        ForumActivity.start(main, "1")
        val forum = next(main, ForumActivity::class.java)
        idleUntil { "星耀传说" in texts(screen(forum)) }
        click(screen(forum).v(R.id.btPublish))
        // Clears toasts from the guest tap, so the checks below see only the publish page's
        // toasts.
        ShadowToast.reset()
        assertEquals(LoginActivity::class.java.name, shadowOf(forum).nextStartedActivity.component?.className)

        // After signing in, an untitled publish on each of two forms is refused with the same
        // message.
        val publish = openPublish("13900000144")
        click(page<PublishImageTextFragment>(publish).v(R.id.tvPublish))
        idleUntil { toast() != null }
        assertEquals(publish.getString(R.string.please_input_title), toast())
        click(screen(publish).v(R.id.clPublishRichText))
        // Cleared again so the rich-text form's toast is not confused with the earlier one.
        ShadowToast.reset()
        click(page<PublishRichTextFragment>(publish).v(R.id.tvPublish))
        idleUntil { toast() != null }
        assertEquals(publish.getString(R.string.please_input_title), toast())
        // No post by the signed-in uid reached the server.
        assertTrue(server.store.table("posts").none { it.get("uid").asString == UserManager.uid })
    }
}
