package it.zallavo.entrate.sco.modCUR2015;

/**
 * ModelloCUR15 implements this to use colCodCampoDC without qualification.
 */
public interface ConstantCUR15 {
	/** Columns of quadro DC that hold a code (column 001, the 10-character code). */
	String[] colCodCampoDC = { "001" };
}
