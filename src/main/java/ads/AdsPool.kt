/*
 * Chooses the next ad provider by comparing each provider's stored show count against its
 * configured frequency. Counters and the last seen frequency are kept per provider name in a
 * private SharedPreferences file named after the class, so they survive restarts. The container
 * list, by contrast, is rebuilt by AdsManager on every attempt. pickBestHolder also writes to
 * these preferences whenever a frequency changes.
 */
package ads

import android.content.Context
import com.norveza.asklikeplus.base.application.LGPApplication

class AdsPool {

    private val tag = javaClass.simpleName

    private val holders = arrayListOf<AdContainer>()

    fun addHolder(holder : AdProvider, frequency : Int) {
        holders.add(AdContainer(frequency, holder))
    }

    fun size() = holders.size

    fun clear() = holders.clear()

    fun pickBestHolder(): AdProvider? {
        if (holders.isEmpty()) {
            return null
        }
        val items = generateCoefficients()
        if (items.isEmpty()) {
            return null
        }

        // Entries are sorted ascending, so first() takes the smallest coefficient; with equal
        // coefficients the holder added earlier wins.
        return items.first().container.holder
    }


    /**
     * Counters are stored per name, so providers that share a name also share one counter.
     */
    fun incrementCounter(name: String) {
        setCounter(name, getCounter(name) + 1)
    }

    // True when the frequency is zero or differs from the stored one, so the holder's state must be reset
    fun isAllowed(name: String, frequency: Int) : Boolean {
        return if (frequency == 0) {
            true
        } else frequency != getFrequency(name)
    }

    fun getCounter(key : String) : Int {
        return readPref(counterKey(key))
    }

    fun setCounter(key: String, value : Int) {
        writePref(counterKey(key), value)
    }

    fun counterKey(name: String) = "${name}_counter"

    fun getFrequency(key : String) : Int {
        return readPref(frequencyKey(key))
    }

    fun setFrequency(key: String, value: Int) {
        writePref(frequencyKey(key), value)
    }

    fun frequencyKey(name: String) = "${name}_frequency"

    fun readPref(name : String) : Int {
        return application.getSharedPreferences(tag, Context.MODE_PRIVATE).getInt(name, 0)
    }

    fun writePref(name : String, value : Int) {
        application.getSharedPreferences(tag, Context.MODE_PRIVATE).edit().putInt(name, value).apply()
    }

    val application: LGPApplication
        get() = LGPApplication.ApplicationRegistry.instance


    private fun generateCoefficients() : List<Coefficients> {
        logDebug("count items: ${this.size()}")
        val list = arrayListOf<Coefficients>()

        this.holders.forEach {
            val holderName = it.holder.name
            val frequency = it.frequency
            // A missing stored frequency reads as 0. A provider's first appearance, or any change
            // of its frequency, therefore resets its counter and gives it coefficient 0. An entry
            // with frequency 0 is reset the same way but is then dropped by the filter.
            val coefficients = if (isAllowed(holderName, frequency)) {
                setFrequency(holderName, frequency)
                setCounter(holderName, 0)
                Coefficients(0.0f, it, false, frequency != 0)
            } else {
                // This is counter divided by frequency, computed in two parts. Counter 7 with
                // frequency 5 gives 1 + 2/5 = 1.4. Against another provider with counter 3 and
                // frequency 2 (1.5), the first provider is picked.
                val fullValue = getCounter(holderName)
                val coefficient_div = fullValue / frequency
                val coefficient_mod = (fullValue % frequency).toFloat()
                val coefficient_prc = coefficient_mod / frequency
                val resultCoefficient =  coefficient_div + coefficient_prc

                logDebug(it.toString())
                logDebug("coefficient_div: $coefficient_div")
                logDebug("coefficient_mod: $coefficient_mod")
                logDebug("coefficient_prc: $coefficient_prc")
                logDebug("ad_coefficient: $resultCoefficient")
                logDebug("===============")
                Coefficients(resultCoefficient, it, true, false)
            }

            list.add(coefficients)
        }

        // Entries that went through the counter path are kept even when isAvailable is false. Only
        // freshly reset entries need both a nonzero frequency and isAvailable.
        return list.filter {
            if (it.isActive) true else {
                it.isNeed && it.container.holder.isAvailable
            }
        }.sortedBy {
            it.coefficient
        }
    }

    private fun logDebug(text : String) {
        com.immersion.content.b_2.b("ads", text)
    }

}
