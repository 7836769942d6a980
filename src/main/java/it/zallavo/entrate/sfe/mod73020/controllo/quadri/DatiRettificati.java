/*
 * Validates a correction declaration against the "DR" section and the substitution box in PL. The
 * isRettifica flag chosen at construction picks the branch. For a correction, the box must be
 * filled, FM must be absent and DR must exist. Each present DR row from 1 to 10 in every module is
 * then checked for its column 001, 002 and 004 fields. Column 001 must name a known section for
 * some subject, the H section, or "PL"; for H, the row number in column 002 may not exceed 4.
 * Without a correction, the box must be empty and DR absent.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public class DatiRettificati extends Liquidatore implements Costanti730 {

	private boolean isRettifica;
	/**
	 * 
	 * Costruttore
	 *
	 * @param d
	 * @param doc
	 * @param isRettifica
	 */
	public DatiRettificati(Trace d, ContenutoDocumento doc,boolean isRettifica) {
		super(d, doc);
		this.isRettifica=isRettifica;
	}

	@Override
	protected void liquidaComponente() {
		String modulo = "";
		String quadro = "DR";
		// The substitution box is field 6 of the PL section, in module 1.
		String casellaRettifica="PL000006" + Codice.creaModulo(1);
		String rigo="";
		String codice="";
		String codiceRiga="";
		boolean esisteQuadroRettifica=doc.esisteQuadro(quadro);
		
		if (isRettifica) {
			// Controllo se Casella "sostituzione" compilata
			if (I(casellaRettifica)==0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "2692", casellaRettifica, "", "");
			// Controllo compatibilita con il quadro FM
			if (doc.esisteQuadro("FM"))
				DIA(d.getInf().BLOCCANTE_NO_BP, "2699", "FM", "", "");
			// Controllo se quadro "dati rettificati" presente
			if (!esisteQuadroRettifica) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "2821", quadro, "", "");
			}
			else {
				for (int indmod = 1; indmod <= doc.getMaxModulo(quadro); indmod++) {
					modulo = Util.formNum(8, indmod);
					rigo = "";
					codice="";
					codiceRiga="";
					for (int i = 1; i < 11; i++) {
						rigo = Util.formNum(3, i);
						//Verifico presenza del modello all'interno del quadro considerato
						if (doc.esisteQuadroRigaModello(quadro, rigo, modulo)) {
							codice = quadro + rigo + "001" + modulo;
							codiceRiga = quadro + rigo + "002" + modulo;
							if (doc.esisteCampo(codice)) {
								boolean trovato = false;
								String value = S(codice).trim();
								// The outer loop tries every subject and the inner loop every
								// QuadroContabile value. A match ends both loops through the
								// trovato flag.
								for (Soggetto soggetto : Soggetto.values()) {
									for (QuadroContabile nomeQuadro : QuadroContabile.values()) {
										if (value.equals(nomeQuadro.getValore(soggetto))) {
											trovato = true;
											break;
										}
									}

									if (trovato)
										break;

									// The H section is tested for a subject only after no
									// QuadroContabile value matched for that subject. For H, a
									// column 002 value above 4, such as 5, calls DIA with code
									// 1012.
									if (value.equals(Quadro730.QUADROH.getValore(soggetto))) {
										int nRiga = I(codiceRiga);
										if (nRiga > 4)
											DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceRiga, String.valueOf(nRiga), "");
										trovato = true;
										break;
									}
								}
								if (!trovato && !value.equals("PL"))
									DIA(d.getInf().BLOCCANTE_NO_BP, "2689", codice, value, "");
							} else
								DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
							// Columns 002 and 004 are checked whether or not column 001 exists, so
							// a bare row can produce three 1016 calls.
							if (!doc.esisteCampo(codiceRiga))
								DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceRiga, "", "");
							// Controllo presenza campo colonna 004
							codice = quadro + rigo + "004" + modulo;
							if (!doc.esisteCampo(codice))
								DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
						}
					}
				}
			}
		}
		else {
			// Controllo se Casella "sostituzione" è vuota
			if (I(casellaRettifica)!=0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "2822", casellaRettifica, "", "");
			// Controllo se il dichiarante sta inviando una dichiarazione sostitutiva
			if (esisteQuadroRettifica)
				DIA(d.getInf().BLOCCANTE_NO_BP, "2823", quadro, "", "");
		}
	}

} /* END DatiRettificati */
