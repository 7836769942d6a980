/*
 * Works out, for one row of a quadro, how the amounts declared over nMod modules split between
 * ordinary taxation and a 10% substitutive tax, and how much of that tax is still due or was
 * withheld in excess. The constructor does all the work by calling calcolaImporti, which fills the
 * result fields; the getters only read them, so an instance reflects the document as it was when
 * built. Option fields are read only from module 1.
 */
package it.zallavo.entrate.sco.calcolo2020;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiLavoroStraordinario {

	long importoATassazioneOrdinaria = 0;
	long importoATassazioneSostitutiva = 0;
	long impostaSostitutiva = 0;
	long eccedenzaImpostaSostitutiva = 0;
	long limiteAgevolazione = 0;

	public static final String opzione_ordinaria =  "007";//opzione tassazione ordinaria su tutto  
	public static final String opzione_sostitutiva =  "008";//opzione tassazione sostitutiva su tutto
	public static final String assenza_requisiti =  "009";//assenza requisiti per imposta sostitutiva agevolata

	static final String MOD1 =  "00000001";//il modulo uno contiene le info richieste
	static final long AGEVOLAZIONE_1 = 3000;
	static final long AGEVOLAZIONE_2 = 4000; 
	
	ContenutoDocumento documento;
	String riga;
	long nMod;

	
	
    public DatiLavoroStraordinario(ContenutoDocumento documento, String quadro, int numRiga, long nMod){

    	this.documento = documento;
    	riga = Util.formNum(3,numRiga);
		this.nMod = nMod;
		calcolaImporti(quadro);
    }
    
    private void calcolaImporti(String quadro) {
		long sommeTassazioneOrdinaria = 0;
		long sommeTassazioneSostitutiva = 0;
		long ritenuteTassazioneSostitutiva = 0;

		long importoTassOrd = 0;
		long importoTassSost = 0;
		long importoBenefit = 0;
		long importoBenefitTassOrd = 0;

		long benefit_1 = 0;
		long benefit_1_eccedente = 0;
		long benefit_1_tass_ord = 0;
		long benefit_2 = 0;
		long benefit_2_tass_ord = 0;

		long premio_2 = 0;
		
		// The module count comes from the caller's nMod, not from the document.
		for(int m=1;m<=nMod;m++) {
			String modulo =  Util.formNum(8,m);
			//importi per tassazione ordinaria
			importoTassOrd = documento.L(quadro+riga+"002"+modulo);
			importoTassSost = documento.L(quadro+riga+"003"+modulo);
		
			sommeTassazioneOrdinaria += importoTassOrd;
			sommeTassazioneSostitutiva += importoTassSost;
			ritenuteTassazioneSostitutiva += documento.L(quadro+riga+"004"+modulo);

			//benefit e tassazione ordinaria su benefit
			importoBenefit = documento.L(quadro+riga+"005"+modulo);
			importoBenefitTassOrd = documento.L(quadro+riga+"006"+modulo);

			// Any column 001 value other than 1 lands in the second group, which alone feeds
			// premio_2 with all four of the module's amounts.
			if(documento.L(quadro+riga+"001"+modulo) == 1) {//benefit 1
				benefit_1 += importoBenefit;
				
				benefit_1_tass_ord += importoBenefitTassOrd;
				
			}else {//benefit 2
				benefit_2 += importoBenefit;
				
				benefit_2_tass_ord += importoBenefitTassOrd;
				premio_2 += importoTassOrd + importoTassSost + importoBenefit + importoBenefitTassOrd;
			}
			
		}

		//verifica massimali
		if(benefit_1_tass_ord > AGEVOLAZIONE_1) {
			benefit_1_tass_ord = AGEVOLAZIONE_1;
		}
		// When field 009 of module 1 exists no relief applies: substitutive amounts and all
		// benefits go to ordinary tax, the whole withholding becomes excess, and
		// limiteAgevolazione stays 0.
		if(documento.esisteCampo(quadro+riga+assenza_requisiti+MOD1)) {//opzione assenza requisiti
			importoATassazioneOrdinaria = sommeTassazioneSostitutiva + benefit_1 + benefit_2;
			eccedenzaImpostaSostitutiva = ritenuteTassazioneSostitutiva;
		}else {//requisiti per tassazione agevolata
			long limite = 0;
			// premio_2 up to 3000 gives a 3000 limit; above that the limit follows premio_2 up to
			// 4000: 3500 gives 3500, 5000 gives 4000.
			if(premio_2 <= AGEVOLAZIONE_1) {
				limite = AGEVOLAZIONE_1;
			}else {
				limite = Math.min(premio_2, AGEVOLAZIONE_2);
			}
			limiteAgevolazione = limite - benefit_1_tass_ord - benefit_2_tass_ord;
			if(limiteAgevolazione < 0) limiteAgevolazione = 0;
			
			if(benefit_1 >= AGEVOLAZIONE_1) {
				benefit_1_eccedente = benefit_1 - AGEVOLAZIONE_1;
				benefit_1 = AGEVOLAZIONE_1;
			}
			long benefit = benefit_1 + benefit_2;
			// A negative room means the benefits exceed the limit; the overflow moves to ordinary
			// tax and the room is set to 0.
			long capienzaAgevolazione = limiteAgevolazione - benefit;
			importoATassazioneOrdinaria = benefit_1_eccedente;
			if(capienzaAgevolazione < 0) {
				importoATassazioneOrdinaria += Math.abs(capienzaAgevolazione);
				capienzaAgevolazione = 0;
			}
			if(documento.L(quadro+riga+opzione_ordinaria+MOD1) == 1) {//opzione ordinaria
				importoATassazioneOrdinaria += sommeTassazioneSostitutiva;
				eccedenzaImpostaSostitutiva = ritenuteTassazioneSostitutiva;
			}else {
				long capienzaSostitutiva = capienzaAgevolazione - sommeTassazioneSostitutiva;
				long baseImponibile = 0;
				if(capienzaSostitutiva >= 0) {					
					// Example: limit 3000, benefits 500, substitutive 1500, ordinary 1000,
					// withheld 100 give room 1000, 1000 moved to substitutive, base 2500, tax 250
					// and 150 still due.
					importoATassazioneSostitutiva = Math.min(capienzaSostitutiva, sommeTassazioneOrdinaria);
					baseImponibile = Math.min(sommeTassazioneSostitutiva + importoATassazioneSostitutiva, capienzaAgevolazione);
				}else {
					importoATassazioneOrdinaria += Math.abs(capienzaSostitutiva);
					baseImponibile = capienzaAgevolazione;
				}
				long imposta = Math.round(baseImponibile * 0.1);//10%
				long differenza = imposta - ritenuteTassazioneSostitutiva;
				// A positive difference is tax still due, otherwise its size becomes excess, so at
				// most one of the two results is non-zero.
				if(differenza > 0) {
					impostaSostitutiva = differenza;
				}else {
					eccedenzaImpostaSostitutiva = Math.abs(differenza);
				}
			}
		}
    }

	public long getImportoATassazioneOrdinaria() {
		return importoATassazioneOrdinaria;
	}

	public long getImportoATassazioneSostitutiva() {
		return importoATassazioneSostitutiva;
	}

	public long getImpostaSostitutiva() {
		return impostaSostitutiva;
	}

	public long getEccedenzaImpostaSostitutiva() {
		return eccedenzaImpostaSostitutiva;
	}
	
	
}
