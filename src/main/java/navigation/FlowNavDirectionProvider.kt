package navigation

import android.content.Context
import androidx.navigation.NavDirections
import app.teldatix.menu.CountryFlowSelector
import org.xmlpull.v1.XmlPullParser
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType

/**
 * Where each flow starts in the main navigation graph, as the user's country flow provider says;
 * the direction's action id is also the id of the start destination. A flow the country lacks, or
 * whose start the graph does not hold (its screens are not in the build), throws
 * IllegalStateException.
 */
class FlowNavDirectionProvider(private val countryFlowSelector: CountryFlowSelector, private val context: Context) {

    /**
     * The ids of the graph's own destinations (not its actions).
     */
    private val destinations: Set<Int> by lazy {
        val parser = context.resources.getXml(R.xml.main_navigation)
        val ids = mutableSetOf<Int>()
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.depth == 2 && parser.name == "include") {
                // An included graph is a destination under the id of its own root.
                val graph = (0 until parser.attributeCount).first { parser.getAttributeName(it) == "graph" }
                val included = context.resources.getXml(parser.getAttributeResourceValue(graph, 0))
                while (included.next() != XmlPullParser.START_TAG) continue
                ids.add(included.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0))
                included.close()
            } else if (parser.eventType == XmlPullParser.START_TAG && parser.depth == 2 && parser.name != "action") {
                ids.add(parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", 0))
            }
        }
        parser.close()
        ids
    }

    fun getDirection(flowType: FlowType): NavDirections {
        val direction = countryFlowSelector.getCountryFlow().getFlow(flowType)
        check(direction.actionId in destinations) { "This feature is not available in this country" }
        return direction
    }
}
