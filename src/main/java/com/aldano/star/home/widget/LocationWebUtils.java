/*
 * Renders an article in an LSWebView by loading a local HTML template. Once the view reports a
 * size, the article content is handed to the page's getArticleDetail function. The page calls back
 * through the JSBridge object for link clicks, image taps and its content height, and the height
 * goes through a Handler to resize the view. loadData must run first, since it sets the activity,
 * view, content and bean the callbacks use.
 */
package com.aldano.star.home.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.loader.GlideImageLoader;
import com.aldano.star.bean.HomeContentListBean;
import com.aldano.star.old.log.DLOG;
import com.aldano.star.old.ui.webview.WebActivity;

import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LocationWebUtils {

    Activity mActivity;
    LSWebView ls_web;
    String content="";
    HomeContentListBean mRowsBean;

    /**
     * Runs on the thread whose Looper was current when this object was created, so layout changes
     * requested by getContentWH happen there rather than on the JavaScript thread. The height is
     * scaled by screen density: 500 at density 3 gives 1500 px.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                ViewGroup.LayoutParams layoutParams = ls_web.getLayoutParams();
                layoutParams.height= (int)(((int)msg.obj) * mActivity.getResources().getDisplayMetrics().density);
                ls_web.setLayoutParams(layoutParams);
            }
        }
    };

    public void loadData(Activity activity, LSWebView webView,String content,HomeContentListBean rowsBean) {
        this.ls_web = webView;
        this.content = content;
        this.mRowsBean = rowsBean;
        this.mActivity = activity;
        // The bridge is added before the template loads so the page's script can reach JSBridge.
        webView.addJavascriptInterface(new MyJava(), "JSBridge");
        webView.loadUrl("file:///android_asset/news_detail.html");
        webView.setOnCustomScroolChangeListener(new LSWebView.ScrollInterface() {
            @Override
            public void onSChanged(int l, int t, int oldl, int oldt) {
                webView.getContentHeight();
                webView.getScale();
                webView.getHeight();
                webView.getScrollY();
            }
        });
        webView.setOnOpenUrlListener(new LSWebView.OnOpenUrlListener() {
            @Override
            public void onOpenUrl(String url) {
            }

            @Override
            public void showLoadingLayout() {
            }

            @Override
            public void hideLoadingLayout(int width, int height) {
                // hideLoadingLayout fires on every page finish and link click, so the content is
                // pushed again each time. Content that is empty or 80 characters or shorter hides
                // the view instead.
                if (!TextUtils.isEmpty(LocationWebUtils.this.content)&&LocationWebUtils.this.content.length()>80){
                    webView.loadUrl("javascript:getArticleDetail(" + toScriptArgument(LocationWebUtils.this.content) + ",'middle')");
                }else {
                    webView.setVisibility(View.GONE);
                }
                DLOG.i("webviewtest", "结束时间=" + System.currentTimeMillis());
            }

            @Override
            public void onReceivedError() {
            }
        });
    }

    /**
     * JSON objects and arrays are passed as literal script values. Anything else, including bare
     * JSON strings or numbers, becomes a quoted string. Each '%' becomes '%25' because a
     * javascript: URL is percent-decoded before it runs, so "50%" arrives intact.
     */
    private static String toScriptArgument(String json) {
        String argument;
        try {
            Object value = new JSONTokener(json).nextValue();
            if (value instanceof JSONObject || value instanceof JSONArray) {
                argument = value.toString();
            } else {
                argument = JSONObject.quote(json);
            }
        } catch (JSONException e) {
            argument = JSONObject.quote(json);
        }
        return argument.replace("%", "%25");
    }

    /**
     * 放大浏览图片
     *
     * @param imgList   要显示的图片url集合
     * @param bigImgUrl 点击的图片url
     * @param list      用于查找点击图片位置的url集合
     */
    public void seeImage(ArrayList<String> imgList, String bigImgUrl, ArrayList<String> list) {
        //在所有小图的url索引，为了让大图滑动的时候跟小图的顺序对应上
        int currentItem = 0;
        // currentItem stays 0 when the tapped URL is not in list. imgList and list must be
        // index-aligned, and any exception falls back to showing only the tapped image.
        try {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(bigImgUrl, list.get(i))) {
                    currentItem = i;
                    break;
                }
            }
            ImageViewer.load(imgList).imageLoader(new GlideImageLoader()).selection(currentItem).indicator(true).start(mActivity);
        } catch (Exception e) {
            ImageViewer.load(bigImgUrl).imageLoader(new GlideImageLoader()).selection(0).indicator(true).start(mActivity);
        }
    }

    public void seeImage(String bigImgUrl) {
        ImageViewer.load(bigImgUrl).imageLoader(new GlideImageLoader()).selection(0).indicator(true).start(mActivity);
    }

    class MyJava {
        //内容中超链接点击时

        @android.webkit.JavascriptInterface
        public void goBrowser(String url) {
            // Link clicks from the page open through ACTION_VIEW. If that throws, for example when
            // no app handles the URL, the in-app WebActivity loads it.
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                mActivity.startActivity(intent);
            }catch (Exception e){
                WebActivity.startActivity(mActivity, false, "", url);
            }
        }

        @android.webkit.JavascriptInterface
        public void clickImage(String imgUrl) {
            // Rebuilds the gallery from the bean's JSON. Each type-2 item whose content contains
            // http adds a decoded display URL, plus its decoded original_content at the same
            // index, so the tapped URL is matched against the originals. Any parse failure shows
            // the tapped image alone.
            try {
                ArrayList<String> imgUrlList = new ArrayList<>();
                //获取所有的图片url
                ArrayList<String> originalUrlList = new ArrayList<>();
                JSONObject jsObject = new JSONObject(mRowsBean.getContent());
                JSONArray jsonArray = jsObject.getJSONArray("items");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jb = (JSONObject) jsonArray.get(i);
                    if (jb.optInt("type")==2){
                        if (jb.optString("content").contains("http")){
                            imgUrlList.add(URLDecoder.decode(jb.optString("content"), "UTF-8"));
                            originalUrlList.add(URLDecoder.decode(jb.optString("original_content"), "UTF-8"));
                        }
                    }
                }
                seeImage(imgUrlList, imgUrl, originalUrlList);
            } catch (Exception e) {
                e.printStackTrace();
                seeImage(imgUrl);
            }
        }

        @android.webkit.JavascriptInterface
        public void getContentWH(int width, int height) {
            DLOG.i("width=" + width + ", height=" + height);
            // Only the height is forwarded; the message is handled on the Handler's thread.
            if (ls_web != null) {
                Message message = Message.obtain();
                message.obj = height;
                message.what = 1;
                handler.sendMessage(message);
            }
        }
    }
}
