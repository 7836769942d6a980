/*
 * Running checksum that starts at one and multiplies in each signed byte, reducing modulo fixed
 * constants past a threshold and after each line.
 */
package it.zallavo.entrate.dic.common.v4;

public class MyCheck {

	private long value;

	public MyCheck() {
		this.value = 1;
	}

	public long getValue() {
		return this.value;
	}

	public void update(byte[] line) {
		int i = 0;
		for (i = 0; i < line.length; i++) {
			this.value *= line[i];
			if (this.value>10000000000000000L)
				this.value%=7845612168716756l;
		}

		this.value %= 6846213465397457l;
	}

}
