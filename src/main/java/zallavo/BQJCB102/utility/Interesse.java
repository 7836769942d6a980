package zallavo.BQJCB102.utility;

import java.text.ParseException;
import java.util.Date;

public class Interesse {
	private double aliquoda = 0;
	private Date start = null;
	private Date end = null;

	/**
	 * Start must be strictly before end, so equal dates are rejected. A null start or end throws
	 * NullPointerException instead of ParseException.
	 */
	public Interesse(double aliquoda, Date start, Date end) throws ParseException {
		if(!end.after(start))
	        throw new ParseException("Data Fine non successiva alla Data Inizio", 0);
		setAliquoda(aliquoda);
		setStart(start);
		setEnd(end);
	}
	/**
	 * @return the aliquoda
	 */
	public double getAliquoda() {
		return aliquoda;
	}
	/**
	 * @param aliquoda the aliquoda to set
	 */
	public void setAliquoda(double aliquoda) {
		this.aliquoda = aliquoda;
	}
	/**
	 * @return the start
	 */
	public Date getStart() {
		return start;
	}
	/**
	 * @param start the start to set
	 */
	public void setStart(Date start) {
		this.start = start;
	}
	/**
	 * @return the end
	 */
	public Date getEnd() {
		return end;
	}
	/**
	 * @param end the end to set
	 */
	public void setEnd(Date end) {
		this.end = end;
	}

	
}
