/*
 * Rolling product checksum starting at 1: each signed byte multiplies the running value, which is
 * reduced by fixed moduli.
 */
package it.zallavo.entrate.dic.common.v5;


public class MyCheck
{

	private long value = 1;

	public long getValue()
	{
		return value;
	}

	public void update(final byte[] line)
	{
		for (int index = 0; index < line.length; index++)
		{
			value = value * line[index];

			if (value > 10000000000000000L)
			{
				value = value % 7845612168716756L;
			}
		}
		value = value % 6846213465397457L;
	}

}
