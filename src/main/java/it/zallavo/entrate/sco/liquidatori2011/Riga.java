package it.zallavo.entrate.sco.liquidatori2011;

public class Riga extends Liquidatore {

	protected String quadro; // quadro della riga
	protected int nRiga;  // numero di riga
	protected long nMod;  // numero di modulo della riga
	
	public Riga (ContenutoDocumento doc, String quadro, int nRiga) {
		this(doc, quadro, nRiga, 1);
	}
	
	/**
	 * nMod defaults to 1 in the three-argument constructor.
	 */
	public Riga (ContenutoDocumento doc, String quadro, int nRiga, long nMod) {
		super(doc);
		this.quadro=quadro;
		this.nRiga=nRiga;
		this.nMod=nMod;
	}
	
}
