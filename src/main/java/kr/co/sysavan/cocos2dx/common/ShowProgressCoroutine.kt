package kr.co.sysavan.cocos2dx.common

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout

suspend fun MembershipProxy.ProgressDlg.showProgressCoroutine() {
    // relLayout 은 lateinit 이며 아직 초기화되지 않았어야 함
    check(runCatching { relLayout }.isFailure)
    relLayout = RelativeLayout(activity).also {
        activity.window.decorView.rootView.run {
            this as ViewGroup
            // The overlay covers the whole decor view with the spinner centered.
            addView(it.apply { gravity = Gravity.CENTER }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // 아래 화면으로 터치가 전달되지 않도록 클릭을 받음
            it.setOnClickListener {
            }

            //progress bar

            val bar = ProgressBar(activity)

            it.addView(bar, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
