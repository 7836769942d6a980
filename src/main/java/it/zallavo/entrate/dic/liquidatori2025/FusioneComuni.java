/*
 * Validates a merged-municipality field against the cadastral code valoreCodCat. If that code
 * belongs to a merged municipality in the saldo table, or in the acconto table when
 * isComuneAcconto is set, the field value must be one of that municipality's origin codes,
 * otherwise 1865 is raised. If there is no match, the field must be empty, otherwise 1864 is
 * raised. The field value is read once, in the constructor.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;

public class FusioneComuni extends Liquidatore {

	public static final String recChar = "B";
	private String campoFusione;
	private String valoreCodCat;
	private String valoreFusione;
	private boolean isComuneAcconto;
	private String cfPercipiente;

	public enum ComuneFusioneSaldo implements ComuneFusione {

		UGGIATE("M435", new String[] {"H521","L487"}),
		;

		private final String codice;
		private final String[] codiciOrigine;

		@Override
		public String getCodice() {
			return codice;
		}

		@Override
		public String[] getCodiciOrigine() {
			return codiciOrigine;
		}

		private ComuneFusioneSaldo(String codice, String[] codiciOrigine) {
			this.codice = codice;
			this.codiciOrigine = codiciOrigine;
		}
	}

	public enum ComuneFusioneAcconto implements ComuneFusione {

		SANTACATERINA("M438", new String[] {"B749","L878"}),
		;

		private final String codice;
		private final String[] codiciOrigine;

		@Override
		public String getCodice() {
			return codice;
		}

		@Override
		public String[] getCodiciOrigine() {
			return codiciOrigine;
		}

		private ComuneFusioneAcconto(String codice, String[] codiciOrigine) {
			this.codice = codice;
			this.codiciOrigine = codiciOrigine;
		}
	}

	public interface ComuneFusione {
		String getCodice();

		String[] getCodiciOrigine();
	}

	public FusioneComuni(Trace trace, ContenutoDocumento doc, String campoFusione, String valoreCodCat, boolean isComuneAcconto, String cfPercipiente) {
		super(trace, doc);
		this.campoFusione = campoFusione;
		this.valoreFusione = S(campoFusione);
		this.valoreCodCat = valoreCodCat;
		this.isComuneAcconto = isComuneAcconto;
		this.cfPercipiente = cfPercipiente;
	}

	/**
	 * The positional form builds the field key from an index, so index 12 reads "B12".
	 * campoFusione stores the code returned by restituisciCodiceCampo, and no percipient tax code
	 * is passed (empty string).
	 */
	public FusioneComuni(Trace trace, ContenutoDocumento doc, int indiceFusione, String valoreCodCat, boolean isComuneAcconto) {
		super(trace, doc);
		String campoPosizionale = recChar + indiceFusione;
		this.campoFusione = restituisciCodiceCampo(campoPosizionale);
		this.valoreFusione = S(campoPosizionale);
		this.valoreCodCat = valoreCodCat;
		this.isComuneAcconto = isComuneAcconto;
		this.cfPercipiente = "";
	}

	@Override
	protected void liquidaComponente() {

		ComuneFusione comuneFusione = getComuneFusione(valoreCodCat, ComuneFusioneSaldo.values());
		// The saldo table is searched first. The acconto table is consulted only when the flag is
		// set and the saldo search found nothing.
		if (isComuneAcconto && comuneFusione == null) {
			comuneFusione = getComuneFusione(valoreCodCat, ComuneFusioneAcconto.values()); 
		}

		if (comuneFusione != null) {
			boolean isCodiceOrigine = false;
			for (String origine : comuneFusione.getCodiciOrigine()) {
				// The comparison is exact, so a value with extra spaces or different case counts
				// as not being an origin code.
				if (origine.equals(valoreFusione)) {
					isCodiceOrigine = true;
					break;
				}
			}

			if (!isCodiceOrigine) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1865", campoFusione, valoreFusione, "", "", cfPercipiente);
			}
		} else {
			if (!Util.isNonValorizzato(valoreFusione)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1864", campoFusione, "", "", "", cfPercipiente);
			}
		}

	}

	/**
	 * Returns the first entry whose code equals valoreCodCat, or null if none does. valoreCodCat
	 * must not be null, because equals is called on it.
	 */
	private ComuneFusione getComuneFusione(String valoreCodCat, ComuneFusione[] values) {
		for (ComuneFusione c : values) {
			if (valoreCodCat.equals(c.getCodice())) {
				return c;
			}
		}
		return null;
	}
}
