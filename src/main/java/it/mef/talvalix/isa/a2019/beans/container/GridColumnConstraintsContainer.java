package it.mef.talvalix.isa.a2019.beans.container;

import java.math.BigDecimal;

/**
 * Both values start null; nothing here checks that percent stays within any range or relates to
 * preferred.
 */
public class GridColumnConstraintsContainer {

	protected BigDecimal percent;
	protected BigDecimal preferred;

	/**
	 * Gets the value of the percent property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getPercent() {
		return percent;
	}

	/**
	 * Sets the value of the percent property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setPercent(BigDecimal value) {
		this.percent = value;
	}

	/**
	 * Gets the value of the preferred property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getPreferred() {
		return preferred;
	}

	/**
	 * Sets the value of the preferred property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setPreferred(BigDecimal value) {
		this.preferred = value;
	}
}
