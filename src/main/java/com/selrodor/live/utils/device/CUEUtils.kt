/*
 * Holds stateless helpers around the CUE setup: the API key stored in the private "cue_config"
 * preferences, with a string resource as the fallback, the data-file URL built from that key, and
 * loading of CUEData once the data file check succeeds. getApiKey feeds both isLiveApp and
 * createJSONUpdateURL, and createJSONUpdateURL feeds loadData, so a setApiKey call changes what
 * all three see on their next call. The other helpers match a tone's trigger symbol against the
 * triggers of a triggerable's service. They also add a trigger's time offset to the detection
 * latency to decide whether a tone still falls within the show.
 */
package com.selrodor.live.utils.device;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.selrodor.live.R;
import com.selrodor.live.download.DataFileRequest;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUEService;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.model.CUETrigger;
import com.selrodor.live.model.CUETriggerable;
import com.selrodor.live.repository.CueDataRepository;
import com.selrodor.live.repository.DataFileChecker;

object CUEUtils {

    private val CUE_LIVE_API_KEY = "YOUR_CUE_LIVE_API_KEY"

    @JvmStatic
    fun sendEmail(context: Context, email: String) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            context.getString(R.string.email_subject)
        )
        context.startActivity(Intent.createChooser(emailIntent, "Send mail..."))
    }

    @JvmStatic
    fun setApiKey(context: Context, apiKey: String?) {
        val preferences = context.getSharedPreferences("cue_config", Context.MODE_PRIVATE)
        // A null key removes the entry, so getApiKey then falls back to the cue_client_api_key
        // resource.
        if (apiKey == null) {
            preferences.edit().remove("cue:apiKey").apply()
        } else {
            preferences.edit().putString("cue:apiKey", apiKey).apply()
        }
    }

    @JvmStatic
    fun getDeviceId(context: Context): String {
        return Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    @JvmStatic
    fun isLiveApp(context: Context): Boolean {
        // True only when the stored key, or the default key when none is stored, equals
        // CUE_LIVE_API_KEY exactly.
        return CUE_LIVE_API_KEY == getApiKey(context)
    }

    @JvmStatic
    fun loadData(context: Context): LiveData<CUEData> {
        // The checker's boolean result decides whether repository data is exposed, and switchMap
        // runs again on each result, so a later true swaps in the repository LiveData.
        val cueFileLiveData = DataFileChecker(context).check(
            DataFileRequest(
                createJSONUpdateURL(context),
                context.getString(R.string.cue_data_json_file)
            )
        )
        return Transformations.switchMap(cueFileLiveData) { result ->
            if (result) {
                CueDataRepository(context).getCueData()
            } else {
                // A fresh MutableLiveData never emits, so observers receive no CUEData until the
                // check reports true.
                MutableLiveData()
            }
        }
    }

    @JvmStatic
    fun getApiKey(context: Context): String {
        val preferences: SharedPreferences =
            context.getSharedPreferences("cue_config", Context.MODE_PRIVATE)
        val defaultApiKey = context.getString(R.string.cue_client_api_key)
        // The elvis covers a null stored value, so the result is always either the stored key or
        // the resource default.
        return preferences.getString("cue:apiKey", defaultApiKey) ?: defaultApiKey
    }

    @JvmStatic
    fun createJSONUpdateURL(context: Context): String {
        val apiKey = getApiKey(context) ?: throw IllegalStateException(
            "Please add API key: <string name=\"cue_client_api_key\">API KEY HERE</string>"
        )
        return context.getString(R.string.cue_endpoint_url_template, apiKey)
    }

    fun isTriggerOutOfShowTime(triggerable: CUETriggerable, cueTone: CUETone): Boolean {
        // Adds the time since the tone was heard to the latency and the trigger offset; e.g. 2000
        // elapsed, latency 100 and timeOffset 500 give 2600, which is past a length of 2500, so
        // the result is true.
        val pastTime = System.currentTimeMillis() - cueTone.timestamp
        var offset = CUEUtils.getTriggerOffset(
            triggerable,
            cueTone.trigger,
            cueTone.detectionLatency.toLong()
        )
        return pastTime + offset > triggerable.length
    }

    @JvmStatic
    fun getTrigger(triggerable: CUETriggerable, toneId: String): CUETrigger? {
        val service: CUEService = triggerable.service
        val triggers = service.triggers ?: return null
        for (trigger in triggers) {
            if (trigger.symbol == toneId) {
                return trigger
            }
        }
        return null
    }

    @JvmStatic
    fun getTriggerOffset(
        triggerable: CUETriggerable, toneId: String?, detectionLatency: Long
    ): Long {
        // A null tone id, a service with no triggers or no matching symbol all give 0, so in those
        // cases the detection latency is not added either.
        if (toneId != null) {
            val service: CUEService = triggerable.service
            val triggers = service.triggers ?: return 0
            for (trigger in triggers) {
                if (trigger.symbol == toneId) {
                    return detectionLatency + trigger.timeOffset
                }
            }
        }
        return 0
    }

    fun hasTrigger(triggerable: CUETriggerable, tone: CUETone): Boolean {
        val trigger: String = tone.trigger
        val service: CUEService = triggerable.service

        // Without a trigger symbol the tone is matched by service id
        if (TextUtils.isEmpty(trigger)) {
            return service.id == tone.id
        }
        val triggers = service.triggers ?: return false
        for (toCheck in triggers) {
            if (toCheck.symbol == trigger) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun hasTrigger(triggerable: CUETriggerable, triggerSymbols: List<String>?): Boolean {
        // A null or empty list gives false; otherwise the result is true as soon as any service
        // trigger symbol appears in the list, checked pair by pair.
        if (triggerSymbols.isNullOrEmpty()) {
            return false
        }
        val service: CUEService = triggerable.service
        val triggers = service.triggers ?: return false
        for (trigger in triggers) {
            for (toCheck in triggerSymbols) {
                if (trigger.symbol == toCheck) {
                    return true
                }
            }
        }
        return false
    }
}
