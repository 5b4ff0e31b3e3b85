package helper

/**
 * The activity's helper that Ethiopia's final check gives its choice of collector (the
 * injector hands it the merged activity helper); the dialog calls none of its members.
 */
class DisbursementHelper
