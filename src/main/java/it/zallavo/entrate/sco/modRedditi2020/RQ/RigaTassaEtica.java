/*
 * Works out one row of the form. Column 002 is set to a quarter of column 001. Column 003 is
 * checked against the total of the "4005"-coded amounts in the DI quadro, and further checks run
 * when presenza_acconti_sospesi is set. The net value 002 − 003 + 004 − 005 then goes to a
 * SezioneImpostaDebitoCredito, whose debit and credit columns depend on the same flag. The three
 * constructors chain together, with presenza_acconti_sospesi defaulting to false and
 * eventiEccezionali to "".
 */
package it.zallavo.entrate.sco.modRedditi2020.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaTassaEtica extends Riga {

	protected boolean presenza_acconti_sospesi;
	protected String riga;
	protected String eventiEccezionali;
	/**
	 * Severity argument used only for the "3097" check in liquidaComponente, where BLOCCANTE_NO_BP
	 * is used elsewhere.
	 */
	int rc = 0;
	
	public RigaTassaEtica(final Trace d, final ContenutoDocumento doc, final String quadro, final int riga, final int rc) {
		this(d, doc, quadro, riga, false, rc);		
	}


	public RigaTassaEtica(final Trace d, final ContenutoDocumento doc, final String quadro, final int riga, final boolean presenza_acconti_sospesi,
							final int rc) {
		this(d, doc, quadro, riga, presenza_acconti_sospesi, "", rc);
	}

	public RigaTassaEtica(final Trace d, final ContenutoDocumento doc, final String quadro, final int riga, final boolean presenza_acconti_sospesi,
			final String eventiEccezionali, final int rc) {
		super(d, doc, quadro, riga);
		// This reads nRiga after the super call, and every code built in liquidaComponente uses
		// this formatted row.
		this.riga = Util.formNum(3, this.nRiga);
		this.presenza_acconti_sospesi = presenza_acconti_sospesi;
		this.eventiEccezionali = eventiEccezionali;
		this.rc=rc;
	}


	@Override
	protected void liquidaComponente() {
		
		String codice = this.quadro + this.riga + "002" + "00000001";
		// Rounded to the nearest unit, so 1000 gives 250 and 1003 (250.75) gives 251.
		long calcolato = Math.round(D(this.quadro + this.riga + "001" + "00000001") * 0.25);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		String modulo;
		// This local shadows the field: inside the loops it holds the DI row, while this.riga
		// stays this object's own row.
		String riga;
		long ECC_4005 = 0;
		// Scans every DI module and rows 1 to 20. When getMaxModulo returns 0 or nothing matches,
		// ECC_4005 stays 0.
		for (int indmod = 1; indmod <= this.doc.getMaxModulo("DI"); indmod++) {
			modulo = Util.formNum(8, indmod);
			
			for (int indriga = 1; indriga <= 20; indriga++) {
				riga = Util.formNum(3, indriga);
				
				// Controllo se la riga esiste
				if(doc.dich.esisteQuadroRigaModello("DI"+riga+modulo)) {
					
					// Somma degli importi con codice 4005 nel quadro DI: per il modello RSP codice in colonna 2 e importo in colonna 4, per RPF codice in colonna 1 e importo in colonna 3.
					if (d.getInf().getNomeModello().startsWith("RSP")) {
						// For example, an RSP row with "4005" in column 002 and 150 in column 004
						// adds 150. Models that start with neither prefix add nothing.
						if (S("DI" + riga + "002" +modulo).equals("4005"))
							ECC_4005 += L("DI" + riga + "004" +modulo);
					} else if(d.getInf().getNomeModello().startsWith("RPF")) {
						if (S("DI" + riga + "001" +modulo).equals("4005"))
							ECC_4005 += L("DI" + riga + "003" +modulo);
					}
				}
			}
		}
		
		codice = this.quadro + this.riga + "003" + "00000001";
		// Fires "3097" when column 003 falls short of the sum, for example 200 against a total of
		// 300.
		if (D(codice) < ECC_4005) {
			this.DIA(rc, "3097", codice, S(codice), ECC_4005);
		}		
		
		final String codice_debito;
		final String codice_credito;
		// With suspended payments, debit and credit move to columns 007 and 008. Column 003 below
		// column 004 raises "1408", and a positive column 006 raises "3042" when
		// I(eventiEccezionali) is 0.
		if (this.presenza_acconti_sospesi) {
			codice = this.quadro + this.riga + "003" + "00000001";
			if (L(codice) < L(this.quadro + this.riga + "004" + "00000001"))
				this.DIA(d.getInf().BLOCCANTE_NO_BP, "1408", codice, S(codice));
			codice_debito = this.quadro + this.riga + "007" + "00000001";
			codice_credito = this.quadro + this.riga + "008" + "00000001";
			codice = this.quadro + this.riga + "006" + "00000001";
			if (L(codice) > 0 && I(this.eventiEccezionali) == 0)
				this.DIA(d.getInf().BLOCCANTE_NO_BP, "3042", codice, S(codice));
		} else {
			codice_debito = this.quadro + this.riga + "006" + "00000001";
			codice_credito = this.quadro + this.riga + "007" + "00000001";
		}

		// For example, 250 − 100 + 20 − 10 = 160. A negative result is passed on unchanged.
		calcolato = L(this.quadro + this.riga + "002" + "00000001") - L(this.quadro + this.riga + "003" + "00000001") + L(this.quadro + this.riga + "004" + "00000001") - L(this.quadro + this.riga + "005" + "00000001");
		Sezione sez = new SezioneImpostaDebitoCredito(d, doc,
				 this.quadro, codice_debito, codice_credito, calcolato);
		sez.liquida();
					
	}
}
