package scanner

/**
 * The scanning session under the package MR's document scanner names it in.
 */
typealias ScanningController = scanning.ScanningController
