package pl.velvenix.wfppit.ui.countries.ns.pridatia

/**
 * The empty companion lets NSPridaTiaTools.Companion take extensions from other files.
 */
class NSPridaTiaTools {
    companion object
}
