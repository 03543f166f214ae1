/*
 * Entry point whose run method has an empty body, so it does nothing.
 */
package test;

// ----------------------------------------------------------------------------
public class TestEnderezar {

	public static void main(String[] args) {
		new TestEnderezar().run();
	}
	
	
	private void run() {
	}

}
