/*
 * Holds five untyped slots whose contents depend on which constructor ran. The five-service
 * constructor sets kind 6, the Boolean and Double constructors set kind 3, and the view
 * constructor takes its kind from the caller. Only kind 0 gets a formatted toString, which reads
 * every slot as ConverterData. The companion keeps one shared, mutable, initially null instance.
 */
package app.converter

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import app.factory.SupportedSubTypesFactory
import remote.api.DistributionApi
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.SessionConfig

// The kind decides what the five stored values hold and how toString reads them.
class ConverterManager(
    kind: Int
) {
    companion object {
        /**
         * No constructor sets this; it stays null until a caller assigns it.
         */
        var instance: ConverterManager? = null
    }

    var kind: Int = kind
    var instant: Any? /* ConverterData | Any? */ = null
    var partial: Any? /* ConverterData | Any? */ = null
    var duration: Any? /* ConverterData | Any? */ = null
    var period: Any? /* ConverterData | Any? */ = null
    var interval: Any? /* ConverterData | Any? */ = null

    constructor(
        paymentInstrumentsRepository: PaymentInstrumentsRepository,
        itemsRepository: DistributionApi,
        getSupportedSubTypes: SupportedSubTypesFactory,
        sessionReader: AuthSessionSource,
        configuration: SessionConfig,
    ) : this(
        kind = 6,
    ) {
        this.instant = paymentInstrumentsRepository
        this.partial = itemsRepository
        this.duration = getSupportedSubTypes
        this.period = sessionReader
        this.interval = configuration
    }

    /**
     * Delegates with d and f null and flag false, so period ends up false whenever b is non-null.
     */
    constructor(
        b: Boolean?,
        c: Double?
    ) : this(
        b = b,
        c = c,
        d = null,
        flag = false,
        f = null
    )

    constructor(
        b: Boolean?,
        c: Double?,
        d: Double?
    ) : this(
        b = b,
        c = c,
        d = d,
        flag = false,
        f = null
    )

    constructor(
        b: Boolean?,
        c: Double?,
        d: Double?,
        flag: Boolean?,
        f: Double?
    ) : this(
        kind = 3,
    ) {
        this.instant = b
        this.partial = c
        this.duration = d
        // b must be non-null or b!! throws; flag is only read when b is true, so b=false with
        // flag=null gives false, while b=true with flag=null throws.
        this.period = b!! && flag!!
        this.interval = f
    }

    constructor(
        layout: ConstraintLayout,
        view: View,
        view2: View,
        view3: View,
        materialButton: MaterialButton,
        view4: ViewGroup,
        kind: Int
    ) : this(
        kind = kind,
    ) {
        this.instant = view
        this.partial = view2
        this.duration = view3
        this.period = materialButton
        this.interval = view4
    }

    override fun toString(): String = when (this.kind) {
        // All five slots must hold ConverterData for kind 0 or the casts throw; sizes 2,0,1,0,3
        // give "ConverterManager[2 instant,0 partial,1 duration,0 period,3 interval]".
        0 -> "ConverterManager[${(this.instant as ConverterData).converters.size} " +
            "instant,${(this.partial as ConverterData).converters.size} partial," +
            "${(this.duration as ConverterData).converters.size} " +
            "duration,${(this.period as ConverterData).converters.size} period," +
            "${(this.interval as ConverterData).converters.size} interval]"

        else -> super.toString()
    }
}
