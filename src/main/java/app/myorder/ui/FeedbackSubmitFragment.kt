/*
 * Collects feedback text, an optional phone number and up to three photos, then submits them
 * through FeedbackPresenter. picPaths is shared with FeedPicAdapter and the click listeners; while
 * canAddPhoto is true, index 0 holds an empty placeholder for the add cell. Adding a photo runs in
 * order: PickTypeCallback stores pickType and requests permissions, onPermissionsGranted opens the
 * camera or album, PhotoTakeCallback passes the file to uploadPhotoFile, and onPhotoTaken appends
 * a path and updates the counter.
 */
package app.myorder.ui

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.union.xlc.R
import app.dialog.share.showPictureSelect
import app.list.adapter.FeedPicAdapter
import app.presenter.FeedbackPresenter
import app.ui.BaseFragment
import app.user.session.UserManager
import com.sl.utakephoto.crop.CropOptions
import com.hjq.toast.ToastUtils
import com.sl.utakephoto.compress.CompressConfig
import com.sl.utakephoto.manager.UTakePhoto

class FeedbackSubmitFragment : BaseFragment<FeedbackPresenter>(), FeedbackPresenter.FeedbackView {

    /**
     * Set by PickTypeCallback before permissions are requested; 1 opens the camera, 2 the album,
     * and any other value does nothing.
     */
    var pickType: Int = 0
    val takeCallback: com.sl.utakephoto.manager.ITakePhotoResult = PhotoTakeCallback(this)
    /**
     * Image paths backing the adapter, placeholder included; the counter label subtracts the
     * placeholder when present.
     */
    val picPaths = ArrayList<String>()
    lateinit var picAdapter: FeedPicAdapter
    /**
     * Turns false only once three photos fill the list and the placeholder has been removed.
     */
    var canAddPhoto: Boolean = true

    // Exposes the base permission request to the picker callback.
    fun requestPickPermissions(permissions: Array<String>) {
        requestPermissions(permissions)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_submit_feedback
    }

    override fun createPresenter(): FeedbackPresenter {
        return FeedbackPresenter()
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        requireView().findViewById<EditText>(R.id.et_cause).addTextChangedListener(
            CauseTextWatcher(this)
        )
        // Seeds the placeholder so the add cell appears at position 0 before any photo exists.
        picPaths.add("")
        picAdapter = FeedPicAdapter(picPaths).apply {
            setOnItemClickListener(AddPhotoItemClickListener(this@FeedbackSubmitFragment))
            setOnItemChildClickListener(DeletePhotoChildClickListener(this, this@FeedbackSubmitFragment))
        }
        requireView().findViewById<RecyclerView>(R.id.rv_pic_list).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = picAdapter
        }
        requireView().findViewById<Button>(R.id.btn_submit).setOnClickListener(
            SubmitClickListener(this)
        )
    }

    fun submitFeedback() {
        // Both fields are trimmed, so leading and trailing spaces do not count toward the length
        // rules.
        val cause = requireView().findViewById<EditText>(R.id.et_cause).text.toString().trim()
        val phone = requireView().findViewById<EditText>(R.id.et_option_phone).text.toString().trim()
        // Rules: the text must be non-empty and at least 10 characters; the phone is optional but,
        // if given, must be exactly 11 characters.
        if (TextUtils.isEmpty(cause)) {
            ToastUtils.show("请输入意见")
            return
        }
        if (cause.length < 10) {
            ToastUtils.show("请至少输入10字")
            return
        }
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length != 11) {
                ToastUtils.show("请输入正确的手机号码")
                return
            }
        }
        // The placeholder is removed before sending so only real paths reach the presenter;
        // showSubmitResult puts it back if submission fails.
        if (canAddPhoto) {
            if (!picPaths.isEmpty()) {
                if ("" == picPaths[0]) {
                    picPaths.removeAt(0)
                }
            }
        }
        val user = UserManager.getInstance().userInfo
        presenter.submitFeedback(user.getId(), phone, cause, picPaths)
    }

    fun requestPhotoPermission() {
        if (picPaths.size > 3) {
            return
        }
        val ctx = context
        if (ctx != null) {
            showPictureSelect(ctx, PickTypeCallback(this))
        }
    }

    fun uploadPhotoFile(filePath: String) {
        if (!TextUtils.isEmpty(filePath)) {
            // The name passed to uploadFile keeps the leading slash: /sdcard/a/b.jpg gives /b.jpg.
            val path = filePath.substring(filePath.lastIndexOf("/"))
            presenter.uploadFile(path, filePath)
        }
    }

    @SuppressLint("SetTextI18n")
    fun onPhotoTaken(result: String) {
        // Example: placeholder plus two photos, add a third, size becomes 4, so the placeholder at
        // 0 is dropped, canAddPhoto turns false and the counter reads 3/3.
        picPaths.add(result)
        if (picPaths.size == 4) {
            picPaths.removeAt(0)
            canAddPhoto = false
        }
        // An empty first entry means the placeholder is present, so it is left out of the count.
        if (TextUtils.isEmpty(picPaths[0])) {
            requireView().findViewById<TextView>(R.id.tv_photo_size).text = "${picPaths.size - 1}/3"
        } else {
            requireView().findViewById<TextView>(R.id.tv_photo_size).text = "${picPaths.size}/3"
        }
        picAdapter.notifyDataSetChanged()
    }


    override fun onPermissionsGranted() {
        // Both branches share the crop options and takeCallback and differ only in openCamera() or
        // openAlbum(). Results arrive in PhotoTakeCallback.
        when (pickType) {
            1 -> {
                val builder = UTakePhoto.with(this).apply {
                    openCamera()
                    setCrop(CropOptions.Builder().create())
                    setCompressConfig(CompressConfig.Builder().create())
                    build(takeCallback)
                }
            }
            2 -> {
                val builder = UTakePhoto.with(this).apply {
                    openAlbum()
                    setCrop(CropOptions.Builder().create())
                    setCompressConfig(CompressConfig.Builder().create())
                    build(takeCallback)
                }
            }
        }
    }

    fun showSubmitResult(result: Boolean) {
        if (result) {
            ToastUtils.show("感谢您的宝贵意见！")
            activity!!.finish()
        } else {
            if (canAddPhoto) {
                // The add-photo placeholder always sits at index 0.
                picPaths.add(0, "")
            }
        }
    }

    override fun onSubmitResult(b1: Boolean) {
        showSubmitResult(b1)
    }

    fun addEmptyPlaceholder() {
        if (canAddPhoto) {
            picPaths.add("")
        }
    }

    override fun postPresenterInit() {
        // Prefills the optional phone field with the phone from UserManager's user info once the
        // presenter is set up.
        requireView().findViewById<EditText>(R.id.et_option_phone).text = Editable
            .Factory.getInstance().newEditable(UserManager.getInstance().userInfo.getPhone())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showMessage(msg: String?) {}

    override fun onComplete() {}
}
