/*
 * Checks that the amended-return data agree with whether the return is flagged as an amendment.
 * Each fault is reported through DIA as blocking. The flag given to the constructor picks the
 * branch. For an original return, the PL box and the DR section must both be absent or zero. For
 * an amendment, the box must be set, FM must be absent and DR must exist. Each DR row present in
 * the document must then name an accepted section and carry columns 2 and 4.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public class DatiRettificati extends Liquidatore implements Costanti730 {

	private boolean isRettifica;
	
	
	public DatiRettificati(Trace d, ContenutoDocumento doc, boolean isRettifica) {
		super(d, doc);
		this.isRettifica = isRettifica;
	}

	@Override
	protected void liquidaComponente() {
		
		// The modulo and quadro values are joined into every field code below, so DR rows are read
		// per module.
		String modulo = ""; // Numero del modulo
		String quadro = "DR"; // Nome del quadro
		
		// The amendment box is always read from module 1, whatever module the DR rows use.
		String casellaRettifica = "PL000006"+Codice.creaModulo(1);

		boolean esisteQuadroRettifica = doc.esisteQuadro("DR");
		
		if (!isRettifica) {
			// Dichiarazione Originaria: non ci deve essere il quadro DR
			if (I(casellaRettifica)!=0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "2822", casellaRettifica, "", "");
			}
			
			if (esisteQuadroRettifica) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "2823", "DR", "", "");
			}
		} else {
			if (I(casellaRettifica)==0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "2692", casellaRettifica, "", "");
			}
		
			if (doc.esisteQuadro("FM")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "2699", "FM", "", "");
			}
			
			if (!esisteQuadroRettifica) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "2821", "DR", "", "");
			} else {
			
				// Runs only when DR exists; modules run from 1 to the highest DR module, and rows
				// from 1 to 10.
				for(int indmod=1; indmod<=doc.getMaxModulo(quadro); indmod++){
					modulo = Util.formNum(8, indmod);
					String riga = ""; // Numero riga (da 1 a 10)
					String codice = ""; // Nome del campo
					String codiceRiga = ""; // Nome del campo
					
					for(int i=1; i<11; i++) {
						riga = Util.formNum(3, i);
						
						// Rows missing from a module are skipped, so an empty module raises no
						// messages.
						if (doc.esisteQuadroRigaModello(quadro, riga, modulo)){
							codice = quadro+riga+"001"+modulo;
							codiceRiga = quadro+riga+"002"+modulo;
							
							if (doc.esisteCampo(codice)) {
								
								// controllo con i valori accettati
								boolean trovato = false;
								String nomeQuadro;
								String value = S(codice).trim();
								
								// Column 1 is accepted when it equals the code of any
								// QuadroContabile entry for any Soggetto. For example, "ED"
								// matches QUADROE for the soggetto whose tipo is 0. It is also
								// accepted when it equals the H code of a Soggetto, though then
								// the row number in column 2 must be at most 4. Once trovato is
								// true, later soggetti only rematch and continue.
								for (Soggetto soggetto : Soggetto.values()) {
									for (QuadroContabile q : QuadroContabile.values()) {
										nomeQuadro = q.getValore(soggetto);
										if (value.equals(nomeQuadro)) {
											trovato = true;
											break;
										}
									}
									
									if (trovato || !value.equals(Quadro730.QUADROH.getValore(soggetto))) {	
										continue;
									}
									// Se il quadro che ha dato origine alla rettifica e' il quadro H, 
									// non è possibile inserire un numero di rigo del quadro superiore a 4
									int nRiga = I(codiceRiga);
									if (nRiga > 4) {
										DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceRiga, String.valueOf(nRiga), "");
									}
									
									trovato = true;
									break;

								}
								
								// "PL" is also accepted; any other value, including an M or T
								// code, gives 2689.
								if (!trovato && !value.equals("PL")) {
									DIA(d.getInf().BLOCCANTE_NO_BP, "2689", codice, value, "");			
								}
							} else {
								DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");		
							}

													
							// Columns 2 and 4 are checked even when column 1 is missing or
							// rejected.
							if (!doc.esisteCampo(codiceRiga)) {
								DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceRiga, "", "");
							}
							codice = quadro+riga+"004"+modulo;
							if (!doc.esisteCampo(codice)) {
								DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
							}
						}
					}
				}
			}
		}

	}

}
