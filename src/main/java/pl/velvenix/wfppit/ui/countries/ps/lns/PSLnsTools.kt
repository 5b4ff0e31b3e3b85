/*
 * Its code is empty; extensions on its companion are called as PSLnsTools.name.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

class PSLnsTools {
    companion object
}
