/*
 * Shows a dialog describing an available app update and drives its download and install through
 * the injected DownloadManager. onViewCreated fills the info fields, builds an UpdateConfiguration
 * whose DownloadCallback updates the progress bar and the update button, and wires that button.
 * The first tap configures the manager and starts the download. Once onDownloaded has tagged the
 * button with btnStateInstall and stored the file in apk, a later tap installs it instead. Forced
 * updates hide the cancel button and keep the dialog open while downloading, and onDismiss clears
 * the configuration's download listener.
 */
package com.lanrenor.lib_coin.core.managers

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.azhon.appupdate.dialog.NumberProgressBar
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment

import app.update.sdk.config.UpdateConfiguration
import app.update.sdk.listener.DownloadCallback
import app.update.sdk.manager.DownloadManager
import app.update.sdk.util.ApkUtils
import app.update.sdk.util.Constants
import app.update.sdk.util.Md5Utils
import app.coin.core.common.util.DensityUtil
import app.coin.base.core.config.AppUpgradeInfo
import app.ui.widget.toast.ToastUtil

import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat

class AppUpgradeDialog(
        val appUpgradeInfo: AppUpgradeInfo,
        private var manager: DownloadManager
) : AbsMvpDialogFragment(R.layout.coin__app_upgrade_dialog) {
    // Used by the fragment manager when it recreates the dialog; that copy closes in onViewCreated.
    constructor() : this(AppUpgradeInfo(), DownloadManager())
    // 下载完成后写入更新按钮的tag，点击时据此进入安装
    private val btnStateInstall = 1119;
    /**
     * Set only in onDownloaded, in the same step that tags the button for install, so the install
     * branch never reads it before it is initialized.
     */
    lateinit var apk: File;
    private fun checkMD5(downloadFile: File): Boolean {
        return Md5Utils.getFileMd5(downloadFile).equals(appUpgradeInfo.getMd5(), ignoreCase = true)
    }

    /**
     * Picks the largest unit of which at least one whole unit fits, using integer division, then
     * formats with two decimals; e.g. 1536 gives 1536/1024 = 1, so 1536/1024f = 1.5 and "1.50KB",
     * while 1023 falls through to "1023B".
     */
    private fun getFileSize(byteSize: Long): String {
        val df = DecimalFormat("0.00")
        val size: String
        size = when {
            byteSize / (1024 * 1024 * 1024) >= 1 -> {
                df.format(byteSize.toFloat() / (1024 * 1024 * 1024)).toString() + "GB"
            }
            byteSize / (1024 * 1024) >= 1 -> {
                df.format(byteSize.toFloat() / (1024 * 1024)).toString() + "MB"
            }
            byteSize / 1024 >= 1 -> {
                df.format(byteSize.toFloat() / 1024).toString() + "KB"
            }
            else -> {
                "${byteSize}B"
            }
        }
        return size
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before the fragment tears down; if the manager has no configuration yet, for
        // example when the dialog is closed before any download, the chain skips the clear.
        manager.getConfiguration()?.getOnDownloadListener()?.clear()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog has lost its constructor's values, so it closes.
        if (savedInstanceState != null) { dismiss(); return }
        requireView().findViewById<TextView>(R.id.coin__app_upgrade_tv_version).text = "版本：" + appUpgradeInfo.getVersion();
        requireView().findViewById<TextView>(R.id.coin__app_upgrade_tv_size).text = "包大小：" + getFileSize(appUpgradeInfo.getSize() / 8);
        // The update time is multiplied by 1000, so it is read as seconds and formatted as
        // milliseconds in the device's local time.
        requireView().findViewById<TextView>(R.id.coin__app_upgrade_tv_update_time).text = "更新时间：" + SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(appUpgradeInfo.getUpdateTime() * 1000);
        requireView().findViewById<TextView>(R.id.coin__app_upgrade_tv_description).text = "更新说明：\n" + appUpgradeInfo.getDescription();
        requireView().findViewById<Button>(R.id.coin__app_upgrade_btn_cancel).setOnClickListener {
            dismiss();
        }
        // A value of 1 marks a forced update: the cancel button disappears and the update button
        // gets a fixed 130dp width with weight 0, so it no longer shares the row by weight.
        if (appUpgradeInfo.getForceUpdate() == 1) {
            requireView().findViewById<Button>(R.id.coin__app_upgrade_btn_cancel).visibility = View.GONE;
            val updateBtr = requireView().findViewById<View>(R.id.coin__app_upgrade_btn_update);
            val layoutParams: LinearLayout.LayoutParams = updateBtr.layoutParams as LinearLayout.LayoutParams;
            layoutParams.width = DensityUtil.dp2px(requireContext(), 130f);
            layoutParams.weight = 0F;
            updateBtr.layoutParams = layoutParams
        }
        val config = UpdateConfiguration();
        config.setEnableLog(false);
        config.setOnDownloadListener(object : DownloadCallback {
            override fun onProgress(total: Int, current: Int) {
                // E.g. total 200 and current 50 give 25.0, truncated to 25 against the max of 100
                // set in start(); a total of zero yields NaN or infinity here rather than
                // throwing.
                val fraction = current.toDouble() / total.toDouble() * 100;
                val progress: Int = fraction.toInt();
                // The fragment's view is looked up on every callback and may be null once the view
                // is gone, so each UI update in the callback is null-safe.
                val bar: NumberProgressBar? = this@AppUpgradeDialog.view?.findViewById<NumberProgressBar>(R.id.coin__app_upgrade_np_bar);
                bar?.progress = progress
            }

            override fun start() {
                this@AppUpgradeDialog.view?.findViewById<NumberProgressBar>(R.id.coin__app_upgrade_np_bar)?.visibility = View.VISIBLE;
                this@AppUpgradeDialog.view?.findViewById<NumberProgressBar>(R.id.coin__app_upgrade_np_bar)?.max = 100;
                this@AppUpgradeDialog.view?.findViewById<NumberProgressBar>(R.id.coin__app_upgrade_np_bar)?.progress = 0;
            }

            override fun onDownloaded(apk: File) {
                this@AppUpgradeDialog.apk = apk;
                // The tag sends the button's next tap to the install branch, and re-enabling
                // undoes the disable done when a forced download starts.
                this@AppUpgradeDialog.view?.findViewById<Button>(R.id.coin__app_upgrade_btn_update)?.tag = btnStateInstall
                this@AppUpgradeDialog.view?.findViewById<Button>(R.id.coin__app_upgrade_btn_update)?.text = "点击进行安装"
                this@AppUpgradeDialog.view?.findViewById<Button>(R.id.coin__app_upgrade_btn_update)?.isEnabled = true;
            }

            override fun onDownloadError(e: Exception?) {
                // The tag stays unset, so the next tap goes through the download path again.
                this@AppUpgradeDialog.view?.findViewById<Button>(R.id.coin__app_upgrade_btn_update)?.isEnabled = true;
                this@AppUpgradeDialog.view?.findViewById<Button>(R.id.coin__app_upgrade_btn_update)?.text = "重新下载"
                ToastUtil.show("下载失败，请重试");
            }

        });
        requireView().findViewById<Button>(R.id.coin__app_upgrade_btn_update).setOnClickListener {
            // Checked first, so a tap while a download runs only closes the dialog, even if the
            // button already carries the install tag.
            if (manager.isDownloading()) {
                dismiss();
                ToastUtil.show("后台正在下载中，请勿重复点击");
                return@setOnClickListener
            }
            if (it.tag == btnStateInstall) {
                ApkUtils.installApk(context, Constants.AUTHORITY, this.apk);
                return@setOnClickListener
            }
            // Non-forced updates close the dialog at once and leave the download to the manager;
            // forced ones stay open to show progress, with the button disabled until a callback
            // re-enables it.
            if (appUpgradeInfo.getForceUpdate() != 1) {
                dismiss();
            } else {
                requireView().findViewById<Button>(R.id.coin__app_upgrade_btn_update).text = "正在下载..."
                requireView().findViewById<Button>(R.id.coin__app_upgrade_btn_update).isEnabled = false;
            }

            // The manager is reconfigured on every download tap with the file name, URL, expected
            // MD5, notification icon and this dialog's configuration before download() starts.
            manager.setApkName((activity?.getString(R.string.app_name) ?: null) + ".apk")
            manager.setApkUrl(appUpgradeInfo.getDownloadUrl());
            manager.setApkMd5(appUpgradeInfo.getMd5());
            manager.setSmallIcon(R.mipmap.ic_launcher);
            manager.setConfiguration(config);
            manager.download();
        }
    }
}
