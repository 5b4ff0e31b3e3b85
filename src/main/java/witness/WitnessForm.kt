package witness

import androidx.compose.runtime.Composable
import survey.SurveyPage
import survey.SurveyPageItem

/**
 * One witness's form (BI's witnesses): the survey page that Haiti's witness form shows.
 */
typealias WitnessFormItem = SurveyPageItem

@Composable
fun WitnessForm(item: WitnessFormItem) = SurveyPage(item)
