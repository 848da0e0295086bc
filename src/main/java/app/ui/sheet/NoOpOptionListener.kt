/*
 * Default listener for scan-option choices, which ignores every choice it receives.
 */
package app.ui.sheet

internal object NoOpOptionListener : (ScanOptionsSheet.ScanOptionChoice) -> Unit {
    override fun invoke(opt: ScanOptionsSheet.ScanOptionChoice) {
    }
}
