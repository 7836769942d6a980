package it.zallavo.entrate.sco.modRedditi2020.generale;

/**
 * Intervallo chiuso di righe [da, a], usato da LiquidazioneGenerale.isRigaEsclusaDalRange.
 */
public class Range {

	private final int da;
	private final int a;

	public Range(int da, int a) {
		this.da = da;
		this.a = a;
	}

	/**
	 * Both ends are inclusive: Range(3, 5) contains 3, 4 and 5. When da is greater than a, nothing
	 * is contained.
	 */
	public boolean contains(int riga) {
		return riga >= da && riga <= a;
	}
}
