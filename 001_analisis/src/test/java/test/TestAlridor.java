package test;

// ----------------------------------------------------------------------------
public class TestAlridor {

	public static void main(String[] args) {
		new TestAlridor().run();
	}
	
	
	/**
	 * Does nothing; main only builds the object and returns.
	 */
	private void run() {
	}

}
