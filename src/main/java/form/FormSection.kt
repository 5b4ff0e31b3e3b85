package form

import androidx.compose.runtime.Composable
import survey.SurveyPage
import survey.SurveyPageItem

/**
 * A form's section for one person (MR's witnesses): the survey page that Haiti's witness form shows.
 */
typealias FormSectionState = SurveyPageItem

@Composable
fun FormSection(state: FormSectionState) = SurveyPage(state)
