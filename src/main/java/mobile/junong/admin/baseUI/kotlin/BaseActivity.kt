/*
 * Base class for the app's activities. onCreate sets the layout and status bar color, then calls
 * initDataBeforeView, initView and initDataAfterView in that order. isRunning records whether the
 * activity is between resume and pause. It keeps a single progress dialog that is dismissed in
 * onDestroy. It also adds slide animations to startActivity, startActivityForResult and back
 * navigation.
 */
package mobile.junong.admin.baseUI.kotlin

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout

import mobile.junong.admin.R
import mobile.junong.admin.utils.MyStatusBarUtil

abstract class BaseActivity: FragmentActivity() {

    /**
     * Set to this in onCreate before the init hooks run, so the hooks and creatMyDialog can use
     * it.
     */
    protected var mContext: Context? = null // Activity的上下文
    protected var pDialog: ProgressDialog? = null  // 进度条控件
    /**
     * Null unless a subclass assigns it; every refresh helper does nothing while it is null.
     */
    protected var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * True from onCreate and onResume, false after onPause.
     */
    protected var isRunning: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A NullPointerException from setContentView is printed, and the init hooks still run
        // without a layout.
        try {
            setContentView(provideContentViewId())
        }catch (e: NullPointerException) {
            e.printStackTrace()
            println("布局文件丢失")
        }
        isRunning = true
        MyStatusBarUtil.setStatusColor(this, ContextCompat.getColor(applicationContext,R.color.status_bar_color))
        mContext = this
        initDataBeforeView()
        initView()
        initDataAfterView()
        // Runs after the three hooks, so a layout assigned in initView gets the status bar color
        // scheme.
        swipeRefreshLayout?.setColorSchemeResources(R.color.status_bar_color)
    }

    override fun onResume() {
        super.onResume()
        isRunning = true
    }

    fun setRefreshAble() {
        swipeRefreshLayout?.isEnabled = true
    }

    fun setRefreshUnable() {
        if(swipeRefreshLayout != null){
            swipeRefreshLayout?.isEnabled = false
        }
    }

    /**
     * colorInt is a color resource id for setColorSchemeResources; any exception is printed.
     */
    fun setSwipeRefreshLayout(colorInt: Int){
        if (swipeRefreshLayout != null) {
            try {
                swipeRefreshLayout?.setColorSchemeResources(colorInt)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }


    override fun onPause() {
        super.onPause()
        isRunning = false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (pDialog!=null){
            pDialog?.dismiss()
        }
    }

    /**
     * Dismisses any earlier dialog before making a new one, so only one is kept; it is not shown
     * until showMyDialog is called.
     */
    fun creatMyDialog(message: String){
        pDialog?.dismiss()
        pDialog = ProgressDialog(mContext)
        pDialog?.setMessage(message)
        pDialog?.setCanceledOnTouchOutside(false)
        pDialog?.setCancelable(true)
        pDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
    }

    /**
     * hide keeps the dialog for reuse by showMyDialog, while destoryMyDialog dismisses it and
     * clears the field.
     */
    fun hideMyDialog(){
        if (pDialog!=null){
            pDialog?.hide()
        }
    }

    fun showMyDialog(){
        pDialog?.show()
    }

    fun destoryMyDialog(){
        try {
            if (pDialog!=null){
                pDialog?.dismiss()
                pDialog=null
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Finishes the activity and plays the exit animation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.toleft, R.anim.infright)
    }


    /***
     * 返回ContentView 的id(xml布局文件)
     */
    abstract fun provideContentViewId(): Int

    abstract fun initDataBeforeView()

    abstract fun initView()

    abstract fun initDataAfterView()

    /**
     * Each start from this activity uses the slide-in-from-right pair.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.toleft, R.anim.infright)
    }
}
