/*
 * Lets the user write a post with text and images for a game and a chosen column, then publishes
 * it and keeps drafts on the device. initView reads the intent extras and an optional draft,
 * builds the text-input header and wires the controls. loadData then puts the shared imgDatas list
 * into a three-column grid, so it relies on wl_img_list being assigned first. The send button runs
 * uploadData: images go through a sign request, compression and upload before issue sends the
 * post. Drafts are a JSON list stored in SPUtils under "save_his_data" and matched by bjid;
 * savedata writes them and a successful issue removes them.
 */
package com.aldano.star.old.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.aldano.common.base.activity.BaseActivity;
import event.Event;
import com.aldano.common.utils.Abase;
import com.aldano.common.utils.DialogUtils;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.network.AppToast;
import com.aldano.star.R;
import com.aldano.star.bean.ColumnListBean;
import com.aldano.star.old.RT;
import com.aldano.star.old.adapter.NewDetailAdapter;
import com.aldano.star.old.api.API_NewDateil;
import com.aldano.star.old.bean.NewDetailBen;
import com.aldano.star.old.bean.TabBeanItem;
import com.aldano.star.old.bean.UpLoadImgBean;
import com.aldano.star.old.event.EventListener;
import com.aldano.star.old.event.EventManager;
import com.aldano.star.old.log.DLOG;
import com.aldano.star.old.net.StringResponseCallback;
import com.aldano.star.old.utils.AnimatorUtis;
import com.aldano.star.old.utils.EvtRunManager;
import com.aldano.star.old.utils.GlideEngine;
import com.aldano.star.old.utils.GsonUtils;
import com.aldano.star.old.utils.LubanCompressUtils;
import com.aldano.star.old.utils.SoftKeyBoardListener;
import com.aldano.star.old.utils.SystemBarHelper;
import com.aldano.star.old.utils.ToastUtil;
import com.aldano.star.old.utils.UMUpLog;
import com.aldano.star.old.utils.permission.OnPermissionListener;
import com.aldano.star.old.utils.permission.PermissionUtil;
import com.aldano.star.old.utils.upload.UploadUtils;
import com.aldano.star.old.widget.SelectPicPop;
import com.aldano.star.old.widget.recycle.WrapRecyclerView;
import com.aldano.star.publish.dialog.SelectPlateDialog;
import com.aldano.star.utils.JavaSimpleAppUtils;
import com.aldano.star.widget.CommonDialog1;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated()
public class NewDetailsActivity extends BaseActivity implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener, View.OnClickListener {

	/**
	 * Grid list whose header (position 0) is the inflated text editor and whose remaining items
	 * are the selected images.
	 */
	private WrapRecyclerView wl_img_list;
	private EditText tv_content;
	/**
	 * Requested together before the camera/gallery chooser is shown; if they are denied, nothing
	 * happens.
	 */
	private String[] mPermissionList = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
	/**
	 * Tag items restored from a draft; issue sends their IDs as one comma-joined string.
	 */
	private ArrayList<TabBeanItem> label = new ArrayList<>();
	private NewDetailAdapter mGameDataListPotoAdapter;
	/**
	 * Backs the adapter built in loadData, so in-place changes appear after notifyDataSetChanged;
	 * the adapter's delete callback reassigns this field to the list it passes back.
	 */
	private ArrayList<LocalMedia> imgDatas = new ArrayList<>();
	/**
	 * Draft text copied into the editor by initHeader; empty for a new post.
	 */
	private String conent = "";
	/**
	 * Static flag readable from other classes: 0 while resumed and after destroy, 1 when paused
	 * with an empty editor, 2 when paused with text.
	 */
	public static int IsBandNewDetail = 0;
	private View inflate;
	private View emojicons;
	/**
	 * Set to true only when a draft was passed in through the "draftkey" extra.
	 */
	private boolean isReStart = false;
	/**
	 * Draft key: a random 0–99999 value for a new post (0.12345 × 100000 gives 12345), or the
	 * restored draft's id; savedata and issue use it to find this post's entry in the saved list.
	 */
	private int bjid;//id
    private TextView tvContentLength;
    private RoundTextView tvSendStatus;
    private TextView tvGameName;
    private TextView tvSelectSendAddress;

    private String gameName;
    private String gameID;
    private String columnName;
    private String columnID;


    /**
     * Reads the four string extras that startActivity puts in the bundle; a missing extra leaves
     * its field null.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            gameName = intent.getStringExtra("gameName");
            gameID = intent.getStringExtra("gameID");
            columnName = intent.getStringExtra("columnName");
            columnID = intent.getStringExtra("columnID");


        }
    }
	@Override
	public void initView() {
		super.initView();
        // Runs before any other view setup because setColumnNameText and setSubmitStatus read
        // columnID and gameName.
        getIntentData();
		initEmoji();
		UMUpLog.upLog(this, "click_new_detail");
		bjid = (int) (Math.random()*100000);
		// Registers the listener that handles event 2369; onDestroy removes it again.
		EvtRunManager.Companion.startEvent(mEventListener);
		Intent intent = getIntent();
		NewDetailBen newDetailBen =null;
		if (intent.getExtras() != null) {
			newDetailBen = (NewDetailBen) intent.getExtras().get("draftkey");
		}
		isReStart = false;
		// A draft restores its text, tags, images and id, so saving or publishing it again
		// replaces that same draft entry.
		if (newDetailBen != null) {
			isReStart = true;
			conent = newDetailBen.getConent();
			bjid = newDetailBen.getId();
			if (newDetailBen.getLabels() != null)
				this.label.addAll(newDetailBen.getLabels());
			if (newDetailBen.getPotoData() != null)
				this.imgDatas.addAll(newDetailBen.getPotoData());
		}

		SystemBarHelper.setStatusBarDarkMode(this, true);
		wl_img_list = (WrapRecyclerView) findViewById(R.id.wl_list);
		emojicons = findViewById(R.id.emojicons);
		tvSendStatus = findViewById(R.id.tvSendStatus);
		tvGameName =findViewById(R.id.tvGameName);
		tvSelectSendAddress = findViewById(R.id.tvSelectSendAddress);
		tvSelectSendAddress.setOnClickListener(this);
		findViewById(R.id.iv_biaoqing).setOnClickListener(this);
		findViewById(R.id.iv_caogao).setOnClickListener(this);
		findViewById(R.id.ivClose).setOnClickListener(this);
		findViewById(R.id.rl_remove_emo).setOnClickListener(this);
		// Assigns tv_content and tvContentLength, so it must run before the TextWatcher below is
		// attached.
		initHeader();
		setEmojiconFragment();
		tvGameName.setText(gameName);
        setColumnNameText();
		tv_content.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Rewrites the counter on each edit, e.g. 12 characters show "12/500", then
				// re-checks whether sending is allowed.
				int length = tv_content.getText().toString().length();
				tvContentLength.setText(length+"/500");
				setSubmitStatus();

			}
		});
        // Clicks within 1000 ms of the last one are ignored, so one tap starts a single upload;
        // the keyboard is hidden first.
        JavaSimpleAppUtils.setOnSafeClickListener(1000,tvSendStatus,view -> {
			KeyboardUtils.hideSoftInput(this);
            uploadData();
        });

	}

    private void setColumnNameText() {
        // A null or "0" columnID means no column is chosen, so the placeholder is shown in the
        // lighter colour.
        if (columnID!=null&&!columnID.equals("0")){
            tvSelectSendAddress.setText(columnName);
            tvSelectSendAddress.setTextColor(Abase.getColor(R.color.color_7E858B));
        }else{
            tvSelectSendAddress.setText("选择模块");
            tvSelectSendAddress.setTextColor(Abase.getColor(R.color.color_B2B7BD));
        }
    }

    /**
     * Appends to the shared list and refreshes the grid; needs the adapter created in loadData.
     */
    private void addImages(ArrayList<LocalMedia> photo) {
		imgDatas.addAll(photo);
		mGameDataListPotoAdapter.notifyDataSetChanged();
        setSubmitStatus();
    }

    /**
     * Enabled only when a column is chosen, gameName is not blank, and there is non-blank text or
     * at least one image. Example: columnID "12", gameName set, text of only spaces and no images
     * gives the grey, disabled button.
     */
    private void setSubmitStatus() {
        if (columnID!=null&&!columnID.equals("0")&&!StringUtils.isSpace(gameName)){
            if (!StringUtils.isSpace(tv_content.getText().toString())) {
                tvSendStatus.getDelegate().setBackgroundColor(Abase.getColor(R.color.color_3EA7EE));
                tvSendStatus.setEnabled(true);
                return;
            }
            if (!imgDatas.isEmpty()) {
                tvSendStatus.getDelegate().setBackgroundColor(Abase.getColor(R.color.color_3EA7EE));
                tvSendStatus.setEnabled(true);
                return;
            }
        }

        tvSendStatus.getDelegate().setBackgroundColor(Abase.getColor(R.color.color_B2B7BD));
        tvSendStatus.setEnabled(false);
    }

    /**
     * Sets up EmojiCompat with the bundled font and replaceAll on; the init callbacks only call
     * through to super.
     */
    private void initEmoji() {
		BundledEmojiCompatConfig bundledEmojiCompatConfig = new BundledEmojiCompatConfig( Abase.getContext());
		bundledEmojiCompatConfig.setReplaceAll(true);
		bundledEmojiCompatConfig.registerInitCallback(new EmojiCompat.InitCallback() {
			@Override
			public void onInitialized() {
				super.onInitialized();

			}

			@Override
			public void onFailed(Throwable throwable) {
				super.onFailed(throwable);
			}
		});
		EmojiCompat.init(bundledEmojiCompatConfig);
	}

	/**
	 * Places the emoji picker in the R.id.emojicons container; when the keyboard opens the panel
	 * is hidden, so the two never stay on screen together.
	 */
	private void setEmojiconFragment() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.emojicons, EmojiconsFragment.newInstance(false))
				.commit();
		new SoftKeyBoardListener(this).setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
			@Override
			public void keyBoardShow(int height) {
				DLOG.e("键盘打开");
				emojicons.setVisibility(View.GONE);

			}

			@Override
			public void keyBoardHide(int height) {

			}
		});
	}
	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		// Inserts the tapped emoji into the editor at its cursor.
		EmojiconsFragment.input(tv_content, emojicon);
	}
	@Override
	public void onEmojiconBackspaceClicked(View v) {
		// Deletes backwards in the editor as a backspace key would.
		EmojiconsFragment.backspace(tv_content);
	}

	/**
	 * Inflates the editor header, fills in any draft text and adds it as the list header, which
	 * places it at adapter position 0.
	 */
	private void initHeader() {
		inflate = View.inflate(NewDetailsActivity.this, R.layout.activity_new_details_header, null);
		tv_content = inflate.findViewById(R.id.etContent);
        tvContentLength = inflate.findViewById(R.id.tvContentLength);
		tv_content.setText(conent);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		wl_img_list.addHeaderView(inflate);
	}
	@Override
	public void loadData() {
		super.loadData();
		// Three columns; setPositionWt makes the header span all of them.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
		wl_img_list.setLayoutManager(gridLayoutManager);
		setPositionWt(gridLayoutManager);
		mGameDataListPotoAdapter = new NewDetailAdapter(this, imgDatas,mSelectCallBack);
		wl_img_list.setAdapter(mGameDataListPotoAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resuming clears the flag that onPause sets.
		IsBandNewDetail = 0;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 1 means paused with an empty editor; the next line raises it to 2 when text exists.
		IsBandNewDetail = 1;
		if (!TextUtils.isEmpty(tv_content.getText().toString())) {
			IsBandNewDetail = 2;
		}
	}

	private void setPositionWt(final GridLayoutManager gridLayoutManager) {
		// The header takes the full row, images take one column each
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {

				// Position 0 is the header and takes all 3 spans. Example: with 4 images, row one
				// is the header, row two holds three images and row three holds one.
				if (position == 0) {
					return 3;
				}
				return 1;
			}
		});
	}

	/**
	 * Closes the keyboard, asks for the permissions, then offers a camera or gallery choice
	 * anchored on the list; `data` is the current selection passed to the gallery.
	 */
	private void selectPoto(ArrayList<LocalMedia> data) {
		RT.dissMissKeyBord(this);
		PermissionUtil.requestPermission(this, mPermissionList, new OnPermissionListener() {
			@Override
			public void onGranted() {
				SelectPicPop selectPicPop = new SelectPicPop(NewDetailsActivity.this);
				selectPicPop.setSelectPicListener(new SelectPicPop.ISelectPicListener() {
					@Override
					public void onSelect(int useType) {
						switch (useType) {
							case 0://相机
								// A camera shot comes back through this callback and is appended
								// to the existing images.
								PictureSelector.create(NewDetailsActivity.this)
										.openCamera(SelectMimeType.ofImage())
										.forResult(new OnResultCallbackListener<LocalMedia>() {
											@Override
											public void onResult(ArrayList<LocalMedia> result) {
												addImages(result);
											}

											@Override
											public void onCancel() {

											}
										});
								break;

							case 1://相册
								// The gallery opens with the current images preselected and a
								// limit of 9; the result arrives in onActivityResult with code
								// 188, which replaces the whole list.
								PictureSelector.create(NewDetailsActivity.this)
										.openGallery(SelectMimeType.ofImage())
										.setImageEngine(GlideEngine.createGlideEngine())
										.setMaxSelectNum(9)
										.isCameraAroundState(true)
										.setSelectedData(data)
										.forResult(188);
								break;
						}
					}
				});
				selectPicPop.show(wl_img_list);
			}
			@Override
			public void onDenied() {

			}
		});
	}

	@Override
	public int getContentViewId(Bundle savedInstanceState) {
		return R.layout.activity_new_details;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ivClose:
				finish();
				break;
			case R.id.iv_biaoqing:
				// Acts only while the panel is hidden. If hiding the keyboard succeeds, the panel
				// appears after 300 ms so the keyboard has closed first; otherwise it is shown and
				// animated at once.
				if (emojicons.getVisibility() != View.GONE) {
				} else {
					final InputMethodManager ims = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					// 强制输入法关闭 hideSoftInputFromWindow第二个参数
					if (ims.hideSoftInputFromWindow(v.getWindowToken(), 0)) {
						emojicons.postDelayed(new Runnable() {
							@Override
							public void run() {
								emojicons.setVisibility(View.VISIBLE);
								AnimatorUtis.showAlphaOrScrollAnimation(emojicons, 0f, 1f, emojicons.getHeight(), 0, 500);
								RT.dissMissKeyBord(NewDetailsActivity.this);
							}
						},300);
					} else {
						ims.showSoftInput(v, 0);
						emojicons.setVisibility(View.VISIBLE);
						AnimatorUtis.showAlphaOrScrollAnimation(emojicons, 0f, 1f, emojicons.getHeight(), 0, 500);
						RT.dissMissKeyBord(NewDetailsActivity.this);
					}

				}
				break;
			case R.id.rl_remove_emo:
				emojicons.setVisibility(View.GONE);
				break;
			case R.id.tvSelectSendAddress:
				// The dialog receives the current game and column; a null channel means nothing
				// was picked and the selection is left as it was.
				SelectPlateDialog.showDialog(getSupportFragmentManager(),gameID,columnID,new SelectPlateDialog.DialogCallBack() {
					@Override
					public void callBack(ColumnListBean.Channel channel) {
						if (channel!=null){
							columnName = channel.getName();
							// After the column changes, the label and send button are refreshed.
							columnID = channel.getColumn_id();
                            setColumnNameText();
                            setSubmitStatus();
						}
					}
				});
				break;
		}
	}
	/**
	 * Adapter hooks: picking hides the emoji panel first, and deleting adopts the adapter's list
	 * and re-checks the send button.
	 */
	NewDetailAdapter.SelectCallBack mSelectCallBack = new NewDetailAdapter.SelectCallBack() {
		@Override
		public void slectPoto(ArrayList<LocalMedia> data) {
			emojicons.setVisibility(View.GONE);
			selectPoto(data);
		}

		@Override
		public void delete(ArrayList<LocalMedia> data) {
			imgDatas = data;
            setSubmitStatus();
		}
	};


	/**
	 * Shows a non-cancelable progress dialog. With images the flow is sign request, compression of
	 * each real path, upload, then issue with the returned URLs, with the progress text stepping
	 * through 7%, 39% and 82%; without images issue runs directly with null. Each failure path
	 * closes the dialog and shows a toast.
	 */
	private void uploadData() {
		DialogUtils.showProgressDialog("发布中..", false);
		if (imgDatas.size() > 0){
			API_NewDateil.ins().getSign("", null, new StringResponseCallback() {
				@Override
				public boolean onStringResponse(String data, int status, String tag, int reqcode, boolean isEncryp) {
					if (status == 200) {
						DialogUtils.setAgainDialogProgressText("发布中..7%");
						// The sign response is parsed into the bean that UploadUtils needs for the
						// upload.
						UpLoadImgBean upLoadImgBean = new Gson().fromJson(data, UpLoadImgBean.class);
						UploadUtils updataBean = new UploadUtils();
						ArrayList<String> strPaths = new ArrayList<>();
						for (LocalMedia photoInfo : imgDatas) {
							strPaths.add(photoInfo.getRealPath());
						}
						compress(new LubanCompressUtils.MultiFileListener() {
							@Override
							public void onSuccess(List<File> file) {
								DialogUtils.setAgainDialogProgressText("发布中..39%");
								updataBean.uoloadImg(NewDetailsActivity.this, file, upLoadImgBean, new UploadUtils.ImageUploadCall() {
									@Override
									public void reCall(String code, String msg) {
										// The dialog and toast work goes through tv_content.post
										// so it runs on the UI thread that owns the views.
										tv_content.post(new Runnable() {
											@Override
											public void run() {
												DialogUtils.dismissProgressDialog();
												ToastUtil.showBottomToast("发布失败：图片上传失败");
											}
										});

									}

									@Override
									public void succeed(ArrayList<String> jsonUrl) {
										tv_content.post(new Runnable() {
											@Override
											public void run() {
												DialogUtils.setAgainDialogProgressText("发布中..82%");
												// The uploaded URLs are handed to issue, which sends
												// the post.
												issue(jsonUrl);
											}
										});

									}

									@Override
									public void progress(int progress) {

									}
								});
							}

							@Override
							public void onError(Throwable e) {
								DLOG.e("图片上传失败");
								DialogUtils.dismissProgressDialog();
								ToastUtil.showBottomToast("发布失败：图片上传失败");
							}
						}, strPaths);

					} else {
						DialogUtils.dismissProgressDialog();
						ToastUtil.showBottomToast("网络错误");
					}
					// Returns false for both the success and the failure branch.
					return false;
				}
			});
		}else {
			issue(null);
		}

	}

	/**
	 * Compresses the given paths with Luban and passes an empty list as the second argument; the
	 * listener gets the resulting files or the error.
	 */
	private void compress(LubanCompressUtils.MultiFileListener listener, ArrayList<String> strPaths) {
		LubanCompressUtils.compressFile(listener, new ArrayList<String>(), strPaths);
	}

	/**
	 * Joins URLs and tag IDs with commas and trims the trailing comma, e.g. ["a","b"] becomes
	 * "a,b"; null or empty inputs stay "". Sends them with gameID, columnID and the editor text.
	 */
	private void issue(ArrayList<String> jsonUrl) {
		String jsonUrl1 = "";
		if (jsonUrl != null && jsonUrl.size() > 0) {
			for (String photoInfo : jsonUrl) {
				jsonUrl1 = jsonUrl1 + photoInfo + ",";
			}
			jsonUrl1 = jsonUrl1.substring(0, jsonUrl1.length() - 1);
			DialogUtils.setAgainDialogProgressText("发布中..86%");
		}
		String collcation = "";
		if (label != null && label.size() > 0) {
			for (TabBeanItem conllcation : label) {
				collcation = collcation + conllcation.getId() + ",";
			}
			collcation = collcation.substring(0, collcation.length() - 1);
			DialogUtils.setAgainDialogProgressText("发布中..89%");
		}
		API_NewDateil.ins().onCreate("NewDetailsActivity", gameID, columnID, jsonUrl1, collcation, tv_content.getText().toString(),
				new StringResponseCallback() {
			@Override
			public boolean onStringResponse(String data, int status, String tag, int reqcode, boolean isEncryp) {
				// On 200 the post is logged and event 4372 is sent. After a 1 s delay the dialog
				// closes, the draft with this bjid is removed from the saved list if the activity
				// is not finishing, an EventBus event 1104 carrying gameID is posted, and the
				// screen closes.
				if (status == 200) {
					UMUpLog.upLog(NewDetailsActivity.this, "up_new_detail");
					EventManager.ins().sendEvent(4372, 0, 0, null);
					tv_content.postDelayed(new Runnable() {
						@Override
						public void run() {
							DialogUtils.dismissProgressDialog();
							if (!isFinishing()) {
								String json = SPUtils.getInstance().getString(
										"save_his_data", null);
								if ((json != null) && (!json.isEmpty())) {
									Gson gson = new Gson();
									ArrayList<NewDetailBen> newDetailBenArrayList = GsonUtils
											.jsonToList(json,
													NewDetailBen.class);
									// Stops after removing the first match, so the loop never
									// continues over a list it has just changed.
									for (NewDetailBen draft : newDetailBenArrayList) {
										if (draft.getId() == bjid) {
											newDetailBenArrayList.remove(draft);
											break;
										}
									}

									String finaljson = gson
											.toJson(newDetailBenArrayList);
									SPUtils.getInstance().put(
											"save_his_data", finaljson);

								}
							}
							AppToast.showShortSafe("发布成功");
							EventBus.getDefault().post(new Event<>(1104, 100, gameID));
							finish();
						}
					}, 1000);
				} else {
					DialogUtils.dismissProgressDialog();
					ToastUtil.showBottomToast("发布失败：" + tag);
				}
				return false;

			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result intent is ignored, including the cancelled-gallery case.
		if (null==data){
			return;
		}
		if (resultCode == Activity.RESULT_OK) {
			// Code 188 is the gallery request above, and 909 is handled the same way. A non-empty
			// selection replaces all current images rather than adding to them.
			if (requestCode == 188||requestCode == 909) {
				ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
				if (selectList.size()>0){
					imgDatas.clear();
					addImages(selectList);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		IsBandNewDetail = 0;
		// Removes the listener registered in initView so events stop reaching this finished
		// screen.
		EvtRunManager.Companion.delect(mEventListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and a confirmation dialog is shown; its right button closes the screen
		// without saving a draft.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void showExitDialog() {
		new CommonDialog1(this)
				.setTitle(Abase.getString(R.string.hint))
				.setContent(Abase.getString(R.string.exit_publish_hint_dialog_content))
				.setOnClickListener(new CommonDialog1.OnClickListener() {
					@Override
					public void onClickBottomBtnRight() {
						finish();
					}
				}).show();
	}




	/**
	 * With empty text it only finishes, so images alone are never saved. Otherwise it builds a
	 * draft stamped with the current time, removes any saved draft with the same id and appends
	 * the new one. Example: saved ids [5, 9] saving id 5 gives [9, 5]. With nothing stored yet it
	 * writes a one-item list.
	 */
	private void savedata() {
		if (TextUtils.isEmpty(tv_content.getText().toString())) {
			if (!isFinishing()) {
				finish();
			}
			return;
		}
		NewDetailBen newDetailBen1 = new NewDetailBen();
		newDetailBen1.setConent(tv_content.getText().toString());
		newDetailBen1.setLabels(label);
		newDetailBen1.setPotoData(imgDatas);
		newDetailBen1.setId(this.bjid);
		newDetailBen1.setTime(System.currentTimeMillis());
		Gson gson;
		String json = SPUtils.getInstance().getString(
				"save_his_data", null);
		if ((json != null) && (!json.isEmpty())) {
			gson = new Gson();
			ArrayList<NewDetailBen> newDetailBenArrayList = GsonUtils
					.jsonToList(json,
							NewDetailBen.class);
			for (NewDetailBen draft : newDetailBenArrayList) {
				if (draft.getId() == newDetailBen1.getId()) {
					newDetailBenArrayList.remove(draft);
					break;
				}
			}
			newDetailBenArrayList.add(newDetailBen1);
			String finaljson = gson
					.toJson(newDetailBenArrayList);
			SPUtils.getInstance().put(
					"save_his_data", finaljson);

		} else {
			ArrayList<NewDetailBen> draftBens = new ArrayList<>();
			draftBens.add(newDetailBen1);
			gson = new Gson();
			json = gson.toJson(draftBens);
			SPUtils.getInstance().put(
					"save_his_data", json);
		}
		if (!isFinishing()) {
			finish();
		}
	}

	/**
	 * For event 2369, an i1 of 2 saves the draft and closes the screen; any other value closes it
	 * without saving.
	 */
	EventListener mEventListener = new EventListener() {
		@Override
		public void handleMessage(int i, int i1, int i2, Object o) {
			if (i==2369){
				if (i1==2){
					savedata();
				}else{
					finish();
				}
			}
		}
	};

	/**
	 * Resolves the context to an Activity and starts this screen with the four extras that
	 * getIntentData reads; if no Activity is found, nothing starts.
	 */
	public static void startActivity(Context from, String gameName,String gameID, String columnName, String columnID){
		Activity topActivity = ActivityUtils.getActivityByContext(from);
		if (topActivity != null) {
			Bundle bundle = new Bundle();
			bundle.putString("gameName",gameName);
			bundle.putString("gameID",gameID);
			bundle.putString("columnName",columnName);
			bundle.putString("columnID",columnID);
			ActivityUtils.startActivity(bundle, topActivity,
					NewDetailsActivity.class);
		}
	}

}
