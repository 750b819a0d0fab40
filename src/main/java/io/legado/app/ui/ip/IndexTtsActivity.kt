/*
 * Lists text-to-speech hosts by merging hosts the user saved by hand with services found on the
 * local network. initView resets the scanner, starts NSD discovery plus a background subnet scan,
 * and observes the scanner's device LiveData. Each emission passes through refreshDevices, which
 * rebuilds the adapter's list. Saved hosts are read as Gson JSON from SharedPreferences into
 * mManualHosts. New hosts are entered through showHostDialog, and onDestroy cancels the scan.
 */
package io.legado.app.ui.ip

import android.content.SharedPreferences
import android.net.nsd.NsdManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView

import androidx.lifecycle.ViewModelLazy

import com.wellelor.book.R
import com.wellelor.book.databinding.ActivityIndexTtsBinding
import com.google.gson.Gson

import app.lan.scan.DiscoveryMethod
import app.lan.scan.DelayedSubnetScan
import app.lan.scan.HostSelectListener
import app.lan.scan.LanDevice
import app.lan.scan.ManualHostLongClickListener
import app.lan.scan.ManualHostSaveListener
import app.lan.scan.NetworkScanner
import app.lan.scan.ServiceDiscoveryListener

import app.battery.SharedPrefsUtils

import ui.AlertDialogHelper

import io.legado.app.base.VMBaseActivity
import io.legado.app.bean.HostServiceBean

import kotlinx.coroutines.launch

class IndexTtsActivity : VMBaseActivity<ActivityIndexTtsBinding, IndexTtsViewModel>() {
    /**
     * Created with setContentView false, so initView sets the layout by resource id.
     */
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED, BindingFactory(this, false))
    lateinit var mSharedPref: SharedPreferences
    lateinit var deviceAdapter: IpAdapter
    lateinit var scanner: NetworkScanner
    /**
     * Backing list for IpAdapter; refreshDevices clears and refills this same instance.
     */
    val lanDevices: ArrayList<LanDevice> = ArrayList()
    val mManualHosts: ArrayList<HostServiceBean> = ArrayList()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Manual hosts always come first, then only scanned devices on port 7860. For example, two
     * manual hosts plus scanned ports 7860 and 22 give three rows. A null list leaves only the
     * manual hosts.
     */
    fun refreshDevices(devices: List<LanDevice>?) {
        val mergedDevices: MutableList<LanDevice> = ArrayList<LanDevice>()
        for (i in mManualHosts.indices) {
            val host = mManualHosts[i]
            // A manual host's speak port becomes the row's port, so the list shows that port.
            mergedDevices.add(
                LanDevice(
                    host.hostIp,
                    host.hostSpeakPort,
                    host.hostName,
                    emptyList(),
                    DiscoveryMethod.NSD,
                    true
                )
            )
        }
        if (devices != null) {
            val deviceList: MutableList<LanDevice> = ArrayList<LanDevice>()
            for (i in devices.indices) {
                val device = devices[i]
                if (device.port == 7860) { // 只保留 7860 端口的服务
                    deviceList.add(device)
                }
            }
            mergedDevices.addAll(deviceList)
        }

        // The list is refilled in place rather than replaced, because the adapter reads lanDevices
        // directly and needs notifyDataSetChanged afterwards.
        lanDevices.clear()
        lanDevices.addAll(mergedDevices)
        deviceAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops scanner work that would otherwise keep running after the screen is gone.
        scanner.cancelScan()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before the findViewById calls below, which throw through !! if the views are
        // missing.
        setContentView(R.layout.activity_index_tts)
        mSharedPref = getSharedPreferences("SECOND_TTS_SETTING_setting", MODE_PRIVATE)

        scanner = NetworkScanner(this)

        deviceAdapter = IpAdapter()
        val listView = findViewById<ListView>(R.id.listView)!!
        listView.adapter = deviceAdapter
        listView.onItemClickListener = HostSelectListener(this)
        listView.onItemLongClickListener = ManualHostLongClickListener(this)
        // Clears earlier scan state and stops any running discovery before a new one starts. The
        // address caches are only cleared on Android N and above.
        scanner.cancelScan()
        // 清理已解析地址缓存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            scanner.resolvedAddresses.clear()
        }
        scanner.mutableDevices.postValue(emptyList<LanDevice>())
        scanner.stopDiscovery()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            scanner.scannedAddresses.clear()
        }
        // ✅ 启动 NSD discovery
        val listener = ServiceDiscoveryListener(scanner)
        // Queries the DNS-SD meta service type, which lists the service types advertised on the
        // network.
        scanner.nsdManager.discoverServices("_services._dns-sd._udp.", NsdManager.PROTOCOL_DNS_SD, listener)
        // 后台扫描
        scanner.scope.launch(block = DelayedSubnetScan(scanner, null))
        // ✅ observe 后台缓存结果，只更新 UI
        scanner.devices.observe(this) { devices ->
            refreshDevices(devices)
        }
        // A position of -1 marks a new host, so the dialog opens with empty fields.
        findViewById<Button>(R.id.addHostButton)!!.setOnClickListener { showHostDialog(-1, HostServiceBean()) }

        // Missing or empty preferences give "", and then no hosts are loaded.
        val manualHosts: String = SharedPrefsUtils.getPrefValue(mSharedPref, "manual_hosts", "") as String
        if (manualHosts.length > 0) {
            val typeToken = ManualHostsTypeToken()
            var additionalDevices: ArrayList<HostServiceBean>? = null
            try {
                // The TypeToken keeps the generic element type for Gson. Malformed JSON is caught
                // and printed, leaving mManualHosts unchanged.
                additionalDevices = Gson().fromJson<ArrayList<HostServiceBean>>(manualHosts, typeToken.getType())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            additionalDevices?.let { mManualHosts.addAll(it) }
        }
    }

    /**
     * When pos is 0 or more, the fields are filled from hostBean for editing. The four fields,
     * hostBean and pos all go to ManualHostSaveListener, which is passed as the dialog's listener.
     */
    fun showHostDialog(pos: Int, hostBean: HostServiceBean) {
        val dialogView: View = LayoutInflater.from(this).inflate(R.layout.dialog_new_custom_host_edit, null)
        val deviceName: TextView = dialogView.findViewById<TextView>(R.id.deviceName)!!
        val deviceIp: TextView = dialogView.findViewById<TextView>(R.id.deviceIp)!!
        val rolePort: TextView = dialogView.findViewById<TextView>(R.id.rolePort)!!
        val speakPort: TextView = dialogView.findViewById<TextView>(R.id.speakPort)!!
        if (pos >= 0) {
            // The name is only overwritten when it is non-empty, so the layout's default text
            // stays otherwise.
            if (!TextUtils.isEmpty(hostBean.hostName)) deviceName.text = hostBean.hostName
            deviceIp.text = hostBean.hostIp
            rolePort.text = hostBean.hostRolePort.toString()
            speakPort.text = hostBean.hostSpeakPort.toString()
        }
        val dialog = AlertDialogHelper.createDialog(
            this,
            "添加主机",
            null,
            "添加",
            "取消",
            ManualHostSaveListener(
                deviceName,
                deviceIp,
                rolePort,
                speakPort,
                this,
                hostBean,
                pos
            ),
            null, dialogView
        )
        dialog.show()
    }


    /**
     * Resolved on first access from the activity's ViewModelStore, using the default factory and
     * extras.
     */
    override val viewModel: IndexTtsViewModel by ViewModelLazy(
        IndexTtsViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )

    inner class IpAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return lanDevices.size
        }

        override fun getItem(position: Int): LanDevice {
            return lanDevices[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        // Reuses a recycled row when given one, finding its ViewHolder through the tag. Each row
        // shows "name:port".
        override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
            var view: View? = view
            val holder: ViewHolder
            if (view == null) {
                view = LayoutInflater.from(this@IndexTtsActivity).inflate(R.layout.list_item, null)
                holder = ViewHolder()
                holder.nameText = view.findViewById<TextView>(R.id.nameText)
                view.tag = holder
            } else {
                holder = view.tag as ViewHolder
            }
            holder.nameText!!.text = lanDevices[position].name + ":" + lanDevices[position].port
            return view!!
        }

        inner class ViewHolder {
            var nameText: TextView? = null
        }
    }
}
