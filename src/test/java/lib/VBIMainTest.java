package lib;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class VBIMainTest {

	@Test
	void SecondLockOnSameApplicationRefused() throws Exception {
		// "VBITeste" takes no port, so this only fills the application table; the class directory
		// the test runs from is not a jar, which the constructor reports by throwing.
		try {
			new VBIMain(new VBIApplication("Teste", "Teste", "VBITeste", "Teste", "1.0.0") {
			}, new String[0]) {
			};
		} catch (final Throwable twb) {
		}

		// The second lock on the same name must be refused; the unlock in finally frees "VBI" for
		// other tests.
		VBIMain.ApplicationLock("VBI");
		try {
			assertThrows(VBIMain.VBIMainApplicationLockException.class, () -> VBIMain.ApplicationLock("VBI"));
		} finally {
			VBIMain.ApplicationUnlock("VBI");
		}
	}
}
