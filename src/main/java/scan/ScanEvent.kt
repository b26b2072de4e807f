package scan

/** The barcode scanner's answer: the text that the code held, null when nothing was read. */
class ScanEvent(val value: String?)
