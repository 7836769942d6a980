package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.pf2021.BonusIrpef;
import it.zallavo.entrate.sco.pf2020.LavoroStraordinario;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Lavoro;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

/**
 * Controllo della sezione lavoro dipendente e assimilati
 * 
 */	
public class QuadroC extends ControlloQuadro implements Lavoro {

	/**
	 * Indica la gravita' dell'errore diminuita di 12, affinche' non possa diventare bloccante, perche' cio' creerebbe dei problemi alla gestione
	 * da parte del prog. centrale delle correlazioni della dichiarazione
	 */
	private int codGrav12;
	
	private Globali varGlob;


	/**
	 * Costruttore.
	 * 
	 * @param d      Informazioni varie
	 * @param doc    Dichiarazione da controllare
	 * @param soggetto soggetto
	 * @param codGrav12 indicare la gravita' dell'errore diminuita di 12
	 * @param varGlob variabili globali in cui registrare l'esito del quadro
	 */
	public QuadroC(Trace d, ContenutoDocumento doc, Soggetto soggetto, int codGrav12, Globali varGlob) {
		super(d, doc, QuadroContabile.QUADROC, soggetto);
		this.codGrav12 = codGrav12;
		this.varGlob = varGlob;
	}

	@Override
	protected void liquidaComponente() {
		double maxRitenute = 0; 
		String codice = ""; // Nome del campo
		long valore = 0; // Valore di un campo numerico
		long comodo = 0; // Valore di un campo numerico
		// Gravities are accumulated with Util.aggRc and, at the end, merged into the value already
		// stored in varGlob for this quadro.
		int rcQuadro = 0; // Valore di ritorno del controllo. In base alla sua gravita' impedisce alcuni controlli successivi (che non potrebbero avere senso)
        boolean redditiLavoroSezI = false; // true se esiste almeno un rigo della Sezione I con reddito di lavoro dipendente
        boolean redditiLavoroCod2 = false; // true se esiste almeno un rigo della Sezione I con tipologia reddito 2
        boolean redditiPensione = false; // true se esiste almeno un rigo della Sezione I con reddito di pensione
        boolean redditiAssimilati = false; // true se esiste almeno un rigo della Sezione II con col 1 non compilata
		
		for(int indmod=1; indmod<=doc.getMaxModulo(quadro); indmod++){

			//Sezione I (Lavoro dipendente e di pensione)
			for(int indriga=1; indriga<=3; indriga++){
				
				// Non necessita controlli se la riga non esiste nel quadro
				if (!datiContabili.esisteQuadroRigaModulo(quadro, indriga, indmod)) {
					continue;
				}
					
				// Col 1 : tipologia reddito
				codice = creaCodiceQuadro(indriga, 1, indmod);
				int tipoReddito = I(codice);
				if (tipoReddito == 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
					rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
				} else {
					// Types 1 and 7 count as pension; every other nonzero type counts as
					// employment and requires column 2.
					if (tipoReddito == 1 || tipoReddito == 7) {
						redditiPensione = true;
					} else {
						redditiLavoroSezI = true;
						if (tipoReddito == 2) {
							redditiLavoroCod2 = true;
						}

			        	// Col 2 : controllo lavoro dipendente
						codice = creaCodiceQuadro(indriga, 2, indmod);
						// Se il campo non e' stato compilato (non e' stato definito) restituisce il valore 0
						if (I(codice)==0) {
							DIA(codGrav12, "1016", codice, "", "");
							rcQuadro = Util.aggRc(rcQuadro, codGrav12);
						}
					}
				}
			
	        	// Col 3 : Controlla ammontare reddito
				codice = creaCodiceQuadro(indriga, 3, indmod);
				double reddito = D(codice);
				// A zero income is reported and not added to the bound, so an all-zero quadro
				// gives a bound of 0.
				if(reddito==0){
					DIA(codGrav12, "1016", codice, "", "");
					rcQuadro = Util.aggRc(rcQuadro, codGrav12);
				} else {
					maxRitenute += reddito;
				}
				
	        	// Col 4 : Controlla atipicita
				codice = creaCodiceQuadro(indriga, 4, indmod);
				int altriDati = I(codice);
				
				// In base a Tipo reddito di col1 pu essere ammesso o no il valore in colonna 4( atipicita )
				if (altriDati==1 && tipoReddito != 1 && tipoReddito != 2 && tipoReddito != 4) {
					DIA(d.getInf().CONFERMA, "2200", codice, "", ""); // Il codice di atipicita' non e' ammesso con la tipologia reddito
				}
				if (altriDati==2 && tipoReddito != 1 && tipoReddito != 7) {
					DIA(d.getInf().CONFERMA, "2201", codice, "", ""); // Il codice di atipicita' non e' ammesso con la tipologia reddito
				}
				if (altriDati==5 && tipoReddito != 1 && tipoReddito != 2 && tipoReddito != 3 && tipoReddito != 7) {
					DIA(d.getInf().CONFERMA, "2303", codice, "", ""); // Il codice di atipicita' non e' ammesso con la tipologia reddito
				}
			}
			
			  // Sezione II (Redditi derivanti dall` assunzione di particolari cariche e rapporti 
            //     e da soggetti che si avvalgono di regimi fiscali agevolati
          
            for ( int indriga = 6; indriga <= 8; indriga++ ){
				
				// Non necessita controlli se la riga non esiste nel quadro
				if (!datiContabili.esisteQuadroRigaModulo(quadro, indriga, indmod)) {
					continue;
				}
				
				// Col 2 : Contollo ammontare reddito nella Sezione II
	        	codice = creaCodiceQuadro(indriga, 2, indmod);
				double reddito = D(codice);
				if(reddito==0){// Controllo se il campo è rappresentato da 12 zeri
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
					rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
				}else{
					maxRitenute += reddito;
					// Section II rows with income but without column 1 mark assimilated income.
					if (I(indriga, 1, indmod)==0) {
						redditiAssimilati = true;
					}
				}
			}
        }
			
		// Controlli relativi ai casi particolari
		codice = creaCodiceQuadroMod1(0, 1);
		int casiParticolari = I(codice);
		if (casiParticolari != 0 && !redditiLavoroSezI && !redditiAssimilati) {
            DIA(d.getInf().CONFERMA, "2223", codice, String.valueOf(casiParticolari), "");
            rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
        }
		
		codice = creaCodiceQuadroMod1(0, 2);
		// These casi particolari require the field in row 0, column 2.
		if ((casiParticolari==2 || casiParticolari==4 || casiParticolari==6 || casiParticolari==8 
				|| casiParticolari==9 || casiParticolari==12)
				&& !doc.esisteCampo(codice)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "2602", codice, "", ""); // Deve essere compilato il campo
			rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
        }
		
		
		//Lavoro Straordinario, Quadro C, rigo 4
		DatiFrontespizio frontespizio = new DatiFrontespizio(doc); // Dati frontespizio
		LavoroStraordinario ls = new LavoroStraordinario(d, doc, quadro, 4, frontespizio.getIntegrativa()>0);
		ls.liquida();
		
		// Rigo 5 col 1 : giorni di lavoro dipendente
		codice = creaCodiceQuadroMod1(5, 1);
		long ggLavoro = L(codice);
		if(ggLavoro != 0 && !redditiLavoroSezI) {
			DIA(codGrav12, "2973", codice, String.valueOf(ggLavoro), ""); // Il campo deve essere compilato solo se esistono redditi di lavoro dipendente nella Sezione I
			rcQuadro = Util.aggRc(rcQuadro, codGrav12);
		}
		// Days are required only when currentSystem is 0; gravity 4 is fixed here.
		if (redditiLavoroSezI && d.getInf().currentSystem==0 && ggLavoro==0) {
			DIA(4, "2989", codice, "", ""); 
			rcQuadro = Util.aggRc(rcQuadro, 4);
		}
		
		
		// Rigo 5 col 2 : giorni di pensione
		codice = creaCodiceQuadroMod1(5, 2);
		long ggPensione = L(codice);
		if(ggPensione != 0 && !redditiPensione) {
			DIA(codGrav12, "2974", codice, String.valueOf(ggPensione), "");	 // Il campo deve essere compilato solo se esistono redditi di pensione nella Sezione I
		}
		if (redditiPensione && d.getInf().currentSystem==0 && ggPensione==0) {
			DIA(4, "2990", codice, "", ""); 
			rcQuadro = Util.aggRc(rcQuadro, 4);
		}
		
		// Controllo della somma dei giorni di lavoro dipendente e di pensione
		comodo = ggLavoro + ggPensione;
		// Days of employment and pension together must not exceed 365, e.g. 200 + 200 = 400 is
		// blocking.
		if(comodo>365) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "2975", creaCodiceQuadroMod1(5, 1), String.valueOf(comodo), ""); // La somma dei giorni ivi indicati non puo' essere superiore a 365
			rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
		}
			
		// Rigo 5 col 3 e 4 : somma giorni lavoro dipendente
		codice = creaCodiceQuadroMod1(5, 3);
		// Columns 3 and 4 must add up exactly to the employment days in column 1.
		comodo = L(codice) + L(5, 4);
		// I dati devono essere congruenti con i giorni di lavoro dipendente
		if (comodo != ggLavoro) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "2603", codice, String.valueOf(comodo), ggLavoro);
			rcQuadro = Util.aggRc(rcQuadro, d.getInf().BLOCCANTE_NO_BP);
		}
		// la somma dei giorni di lavoro dipendente non può essere superiore a 365
		if (comodo>365) {			
			DIA(d.getInf().CONFERMA, "2604", codice, String.valueOf(comodo), "");
			rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
		}
        
		
		
		String codErrRitenute = ""; // Messaggio per la segnalazione che le ritenute sono maggiori del limite
		// Il limite delle ritenute dipende dal caso particolare
		switch (casiParticolari){
		case 2:
		case 8:
			maxRitenute *= 10;
			codErrRitenute = "2849";
			break;
		case 4:
		case 9:
			maxRitenute *= 2;
			codErrRitenute = "2851";
			break;
		case 6:
			maxRitenute *= 4;
			codErrRitenute = "2858";
			break;
		default:
			codErrRitenute = "2852";
		}

		// Da rigo 9 a rigo 13: importo in col 1
		for(int i=9; i<=13; i++){
			codice = creaCodiceQuadroMod1(i, 1);
			valore = L(codice);
			// Rows 9 to 13 of module 1 are compared with the scaled bound; the limit is exclusive.
			if (valore > maxRitenute) {
				DIA(d.getInf().CONFERMA, codErrRitenute, codice, String.valueOf(valore), "");
				rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);						
			}
		}

		// Rigo 9 col 2
		codice = creaCodiceQuadroMod1(9, 2);
		valore = L(codice);
		if (valore > 0 && !redditiLavoroCod2) {
			DIA(d.getInf().CONFERMA, "2850", codice, ""); // conferma se non esistono redditi in sezione I con col 1 = 2
			rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
		}
		
		// Row 9 column 2 is allowed only with caso particolare 11.
		if (valore > 0 && casiParticolari != 11) {
			DIA(d.getInf().CONFERMA, "2853", codice, ""); // La colonna non puo' essere compilata se il caso particolare non e' 11
			rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);
		}
		
		if (valore > maxRitenute) {
			DIA(d.getInf().CONFERMA, codErrRitenute, codice, String.valueOf(valore), "");
			rcQuadro = Util.aggRc(rcQuadro, d.getInf().CONFERMA);						
		}

		
		new BonusIrpef(d, doc, quadro, 14, redditiLavoroSezI).liquida();
		
		
		// The stored value is cast to int before merging with this quadro's result.
		varGlob.scriviImporto(quadro, Util.aggRc((int)varGlob.ricavaImporto(quadro), rcQuadro));
	}

}
