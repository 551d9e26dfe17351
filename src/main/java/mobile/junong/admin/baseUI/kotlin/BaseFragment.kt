/*
 * Base class for the app's fragments. onAttach stores the context and calls initDataOnAttach.
 * onCreateView inflates createViewLayoutId, then calls initView and initDataAfterInitView. The
 * same dialog and refresh helpers as BaseActivity are provided, but here creatMyDialog reuses an
 * existing dialog, and showMyDialog shows it only while isRunning is true. The start methods apply
 * their transition on the host activity.
 */
package mobile.junong.admin.baseUI.kotlin

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import mobile.junong.admin.R

abstract class BaseFragment: Fragment(){

    /**
     * Set in onAttach.
     */
    protected var mContext: Context? = null // Activity的上下文
    protected var pDialog: ProgressDialog? = null
    /**
     * True from onCreate and onResume, false after onPause; showMyDialog checks it before showing.
     */
    protected var isRunning: Boolean = false  // Fragment是否在运行
    protected var swipeRefreshLayout: SwipeRefreshLayout? = null



    /**
     * initDataOnAttach runs here, before onCreate and onCreateView, so the data it prepares is
     * ready when the views are built.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        initDataOnAttach()
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        isRunning = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRunning = true
    }

    /**
     * If createViewLayoutId returns 0, nothing is inflated: initView receives null and the
     * fragment returns no view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var rootView:View? = null
        // createViewLayoutId is called twice here, so it must return the same id each time.
        if (createViewLayoutId()!=0){
            rootView = inflater.inflate(createViewLayoutId(),container,false)
        }
        initView(rootView,savedInstanceState)
        initDataAfterInitView()
        // Applies only if initView or initDataAfterInitView assigned swipeRefreshLayout, and it
        // uses main_background rather than the activity's status bar color.
        swipeRefreshLayout?.setColorSchemeResources(R.color.main_background)
        return rootView
    }

    protected fun setRefreshAble() {
        if(swipeRefreshLayout != null){
            swipeRefreshLayout?.isEnabled = true
        }
    }

    protected fun setRefreshUnable() {
        if(swipeRefreshLayout != null){
            swipeRefreshLayout?.isEnabled = false
        }
    }

    protected fun setSwipeRefreshLayout(colorInt: Int){
        if (swipeRefreshLayout != null) {
            try {
                swipeRefreshLayout?.setColorSchemeResources(colorInt)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }


    /**
     * View创建
     */
    protected abstract fun initView(rootView: View?,savedInstanceState: Bundle?)

    /***
     * view创建完毕方法调用
     */
    protected abstract fun initDataAfterInitView()

    /**
     * 返回视图的id
     */
    protected abstract fun createViewLayoutId(): Int

    /**
     * 页面的数据参数等信息初始化
     */
    protected abstract fun initDataOnAttach()

    override fun onPause() {
        super.onPause()
        isRunning = false
    }

    /**
     * Dismisses the dialog but keeps the reference.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(pDialog != null){
            pDialog?.dismiss()
        }
    }

    /**
     * Builds the dialog on the host activity only when none exists; later calls just update the
     * message and flags of the same instance.
     */
    fun creatMyDialog(message:String){
        if(pDialog == null){
            pDialog = ProgressDialog(activity)
        }
        pDialog?.setMessage(message)
        pDialog?.setCanceledOnTouchOutside(false)
        pDialog?.setCancelable(true)
        pDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)

    }

    fun hideMyDialog() {
        if (pDialog != null) {
            pDialog?.hide()
        }
    }

    /**
     * Does nothing while paused; a BadTokenException from an invalid window is printed, not
     * thrown.
     */
    fun showMyDialog(){
        if (pDialog != null) {
            try {
                if (isRunning) {
                    pDialog?.show()
                }
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Exceptions from dismiss are swallowed silently; afterwards creatMyDialog builds a fresh
     * dialog.
     */
    fun destoryMyDialog() {
        try {
            if (pDialog != null) {
                pDialog?.dismiss()
                pDialog = null
            }
        } catch (e: Exception) {
        }

    }

    /**
     * The animation is skipped when the fragment has no host activity.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        activity?.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        activity?.overridePendingTransition(R.anim.toleft, R.anim.infright)
    }

}
