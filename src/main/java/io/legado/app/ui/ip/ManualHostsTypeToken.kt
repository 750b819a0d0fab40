/*
 * Captures ArrayList<HostServiceBean> as a generic type so Gson can restore the saved hosts.
 */
package io.legado.app.ui.ip

import com.google.gson.reflect.TypeToken

import io.legado.app.bean.HostServiceBean

import java.util.ArrayList

class ManualHostsTypeToken : TypeToken<ArrayList<HostServiceBean>>()
