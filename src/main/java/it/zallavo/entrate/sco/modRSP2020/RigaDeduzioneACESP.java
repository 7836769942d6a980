/*
 * Checks and computes the ACE deduction row of each module, from 1 to numMaxmod. The deduction
 * columns 004, 006 and 007 come from 001 to 005 and the tax-period length. Column 011 is a total;
 * 012, 013 and the excess ECC come from the income schedules RD, RF, RG, RH, RJ and RS. Column 014
 * holds a foreign-state code. It must not appear on module 1, and the same code must not repeat
 * across modules. Module 1 works from totals, while later modules match their state code against
 * the RF and RG modules.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Arrays;

public class RigaDeduzioneACESP extends Riga{

	/**
	 * Set by the constructor but not read in this class.
	 */
	boolean liqRN = false;
	int rc;
	long numMaxmod;

	public RigaDeduzioneACESP(Trace d, ContenutoDocumento doc, String quadro, int n_riga, long numMaxMod, boolean liqRN, int rc) {
		super(d, doc, quadro, n_riga, numMaxMod);
		this.liqRN=liqRN;
		this.rc=rc;
		this.numMaxmod=numMaxMod;
	}

	@Override
	protected void preliquidaComponente()
	{
		// azzero il campo 004 del primo modulo prima dei controlli
		inserisciCampo(this.quadro+this.riga+"004"+"00000001",0.0);
	}

	@Override
	protected void liquidaComponente() {

		//ARRAY PER IL CONTROLLO DEGLI STATI ESTERI
		Integer[] statoEstero = new Integer[(int)this.numMaxmod+1];

		for(int indmod = 1; indmod <= this.numMaxmod; indmod++){
			//**************************************************
			// genero i codici campo
			String modulo = Util.formNum(8,indmod);


			if (this.doc.esisteQuadro("RG")) {
				inserisciCampo(quadro+riga+"006"+modulo,0.0);
				inserisciCampo(quadro+riga+"007"+modulo,0.0);
			}

			//Controllo soltanto per RG
			if( (doc.dich.esisteCampo(quadro+riga+"001"+modulo)||
					doc.dich.esisteCampo(quadro+riga+"002"+modulo)||
					doc.dich.esisteCampo(quadro+riga+"003"+modulo)||
					doc.dich.esisteCampo(quadro+riga+"004"+modulo)||
					doc.dich.esisteCampo(quadro+riga+"005"+modulo)||
					doc.dich.esisteCampo(quadro+riga+"006"+modulo)||
					doc.dich.esisteCampo(quadro+riga+"007"+modulo) ) &&
							
					(doc.esisteQuadro("RG")) 
					){
				// With schedule RG present, any filled column from 001 to 007 raises blocking
				// 5255.
				DIA(d.getInf().BLOCCANTE_NO_BP,"5255", quadro+riga+"001"+modulo, "");
			}

			// From module 2 on, a module with data in these columns must carry a state code in
			// 014, or 5281 is raised.
			if( (doc.dich.esisteCampo(quadro+riga+"001"+modulo)||
					doc.dich.esisteCampo(quadro+riga+"002"+modulo)||
					doc.dich.esisteCampo(quadro+riga+"003"+modulo)||
					doc.dich.esisteCampo(quadro+riga+"004"+modulo)||
					doc.dich.esisteCampo(quadro+riga+"005"+modulo)||
					doc.dich.esisteCampo(quadro+riga+"006"+modulo)||
					doc.dich.esisteCampo(quadro+riga+"007"+modulo)||
					doc.dich.esisteCampo(quadro+riga+"011"+modulo)||
					doc.dich.esisteCampo(quadro+riga+"012"+modulo)||
					doc.dich.esisteCampo(quadro+riga+"013"+modulo) ) &&
					!doc.esisteCampo(quadro+riga+"014"+modulo) && (indmod != 1)){
				DIA(d.getInf().BLOCCANTE_NO_BP,"5281", quadro+riga+"001"+modulo, "");
			}

			String codice = quadro+riga+"004"+modulo;
			// The value is floored at zero, e.g. 001=1000, 002=300, 003=800 gives -100, so 004 is
			// 0.
			long calcolato = Math.max( L(quadro+riga+"001"+modulo)-L(quadro+riga+"002"+modulo)-L(quadro+riga+"003"+modulo), 0 );
			inserisciCampo(codice, calcolato);
			if (L(codice)!=calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP,"3865", codice, S(codice), calcolato);


			codice = quadro+riga+"005"+modulo;
			// Column 005 is not allowed without 004.
			if (!doc.esisteCampo(quadro+riga+"004"+modulo) && doc.esisteCampo(codice))
				DIA(d.getInf().BLOCCANTE_NO_BP,"1020",codice , S(codice), calcolato);


			String data_inizio_periodo_imposta = S("B62");
			String data_fine_periodo_imposta = S("B63");

			// Fields B62 and B63 are start and end dates in ddMMyyyy form, the same form
			// is29FebbraioPresenteInIntervallo parses.
			int numeroGiorni = Util.countDays(data_inizio_periodo_imposta, data_fine_periodo_imposta);
			// rapporto tra i giorni del periodo d'imposta (escluso l'eventuale 29 febbraio) e 365
			double A = (numeroGiorni - (is29FebbraioPresenteInIntervallo(data_inizio_periodo_imposta, data_fine_periodo_imposta) ? 1 : 0)) / 365d;
			codice = quadro+riga+"006"+modulo;
			// The lower of 004 and 005 is scaled by the period ratio and rounded, e.g. min(8000,
			// 5000) with A=0.5 gives 2500.
			calcolato = Math.round(Math.min( L(quadro+riga+"004"+modulo), L(quadro+riga+"005"+modulo)) * A);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			codice = quadro+riga+"007"+modulo;
			// 1.3% of 006 is rounded and floored at zero, e.g. 10000 gives 130.
			calcolato = Math.max(0,Math.round(D(quadro+riga+"006"+modulo)*0.013));
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			// Columns 008 and 009 must appear together; either one alone raises 1016 on the other.
			if (doc.esisteCampo(quadro+riga+"009"+modulo)){
				codice = quadro+riga+"008"+modulo;
				if (!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
			}

			if (doc.esisteCampo(quadro+riga+"008"+modulo)){
				codice = quadro+riga+"009"+modulo;
				if (!doc.esisteCampo(codice))
					DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
			}

			codice = quadro+riga+"010"+modulo;
			// Column 010 is allowed only on modules with a state code in 014.
			if (!doc.esisteCampo(quadro+riga+"014"+modulo))
				controllaAssenza(codice, d.getInf().BLOCCANTE_NO_BP);

			//Gestione ECC
			codice = quadro+riga+"011"+modulo;
			// Column 011 of module 1 sums 007 of module 1, the 009 of every module without 014
			// (counted over RS modules), and RV053002 over all RV modules.
			if (indmod == 1){
				//solo per il primo modulo: 007 + totale attribuiti + rendimenti RV
				calcolato = L(quadro+riga+"007"+"00000001") + calcoloTotaleAttribuiti() + calcoloRendimentiRV("RV053002");
				inserisciCampo(codice, calcolato);
				controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			}	else if ( (indmod > 1) && doc.esisteCampo(quadro+riga+"014"+modulo) ){
				//sulle istanze situate a moduli successivi rispetto al primo
				calcolato = L(quadro+riga+"007"+modulo) + L(quadro+riga+"009"+modulo) + L(quadro+riga+"010"+modulo);
				// On a later module with a state code, 011 must not exceed 007+009+010.
				if (L(codice)>calcolato)
					DIA(d.getInf().BLOCCANTE_NO_BP,"5240",codice,"");
			}

			// These hold the combined income figure that is taken off RS045011 of module 1 to give
			// the excess ECC.
			long X = 0;
			long maxFJ_S = 0;
			long maxG_S = 0;
			{
				long D = 0;
				long F = 0;
				long G = 0;
				long H = 0;
				long J = 0;
				long S = 0;
				long ECC = 0;	

				// Quadro RD
				D   = L("RD01600100000001") + L("RD01600200000001");

				// Quadro RF al netto di RS134 col. 1
				F   = L("RF06500100000001") + L("RF06600100000001") - L("RS13400100000001");
				if( F<0 )
					F = 0;


				// Quadro RG al netto di RS134 col. 2
				G   = L("RG03300100000001") + L("RG03400100000001") - L("RS13400200000001");
				if( G<0 )
					G = 0;


				// Quadro RH
				H  = L("RH00900200000001")-L("RH01000400000001")-L("RH01100100000001") + L("RS13400300000001");
				if( H<0 )
					H = 0;


				// Quadro RJ
				J  = L("RJ01500100000001") + L("RJ01500200000001");
				if(J<0)
					J=0;


				// Quadro RS
				S  = ( L("RS01900100000001") + L("RS02000100000001") ) - L("RS13400100000001") + L("RS13400200000001");
				if(S<0)
					S=0;


				// se c'è il quadro RJ ma non quello RF
				if(doc.esisteQuadro("RJ") && !doc.esisteQuadro("RF")) {
					// With RJ but no RF, only the larger of J and S is subtracted, e.g.
					// RS045011=9000, J=3000, S=5000 gives ECC 4000.
					ECC = L("RS04501100000001") -  Math.max(J, S);
				}else {
					if (doc.esisteQuadro("RF"))
						maxFJ_S = Math.max( F + J, S );
					if (doc.esisteQuadro("RG"))
						maxG_S = Math.max( G, S );
					X = D + maxFJ_S + maxG_S + H;
					ECC = L("RS04501100000001") -  X;
				}
				

				if (ECC<0)
					ECC=0;
				
				
				// Column 012 of module 1 must not exceed 011 (blocking 5274) or the excess ECC
				// (5276, at confirmation level).
				if (indmod == 1){
					
					codice = quadro+riga+"012"+"00000001";
					if (L(codice) > L(quadro+riga+"011"+"00000001"))
						DIA(d.getInf().BLOCCANTE_NO_BP, "5274", codice, "");

					if ( L(codice)>ECC )
						DIA(d.getInf().CONFERMA,"5276", codice, S(codice), ECC);
				}

				codice = quadro+riga+"013"+modulo;
				// Column 013 must not exceed 011 minus 012; this check runs before 013 is computed
				// below.
				if (L(codice) > L(quadro+riga+"011"+modulo)-L(quadro+riga+"012"+modulo))
					DIA(d.getInf().BLOCCANTE_NO_BP, "5275", codice, "");

				//fine gestione ECC
				if (indmod == 1){

					// Module 1 gets ECC less 012, e.g. ECC 4000 with 012=1500 gives 2500.
					calcolato = ECC - L(quadro+riga+"012"+"00000001");
					inserisciCampo(codice, calcolato);
					controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
				}	else {	

					// Stays 0 when the module has no state code in 014.
					long ECC1 = 0;
					if (doc.esisteCampo(quadro+riga+"014"+modulo)){
						// The -1 sentinel marks a state code with no match; it becomes 0 below, so
						// a missing match subtracts nothing.
						long RF065001_trovato = -1;
						long RG033001_trovato = -1;

						String codStatoEstero = S("RS045014"+modulo);

						// RF
						for(int rfMod = 1; rfMod <= doc.dich.maxModuliDaQuadro("RF"); rfMod++){
							String rfModulo = Util.formNum(8,rfMod);
							String rfCodStatoEstero = S("RF130002"+rfModulo);
							if(codStatoEstero.equals(rfCodStatoEstero)) {
								RF065001_trovato = L("RF065001"+rfModulo);
								break;
							}
						}

						// RG
						for(int rgMod = 1; rgMod <= doc.dich.maxModuliDaQuadro("RG"); rgMod++){
							String rgModulo = Util.formNum(8,rgMod);
							String rgCodStatoEstero = S("RG041002"+rgModulo);
							if(codStatoEstero.equals(rgCodStatoEstero)) {
								RG033001_trovato = L("RG033001"+rgModulo);
								break;
							}
						}

						if( RF065001_trovato==-1 )
							RF065001_trovato = 0;

						if( RG033001_trovato==-1 )
							RG033001_trovato = 0;
						
						// For example, RS045011=5000, matching RF065001=2000 and no RG match gives
						// 3000, floored at 0.
						ECC1 = (L("RS04501100000001") - RF065001_trovato - RG033001_trovato );
					}

					if (ECC1<0)
						ECC1=0;

					inserisciCampo(codice, ECC1);
					controllaUguaglianza(codice, ECC1, d.getInf().CONFERMA);
					
				}				

				codice = quadro+riga+"014"+modulo;


				// Only a positive code in 014 is checked and then recorded for the duplicate test
				// on later modules.
				if (I(codice) > 0)
				{
					if (indmod == 1)
						DIA(d.getInf().BLOCCANTE_NO_BP, "5280", codice, "");

					// Arrays.asList wraps the array, so codes stored on earlier iterations are
					// seen here; a repeat raises 5279 at severity rc.
					if (Arrays.asList(statoEstero).indexOf(new Integer(I(codice)))>0)
					{
						DIA(rc, "5279", codice, S(codice),"");
					}

					statoEstero[indmod] = new Integer(I(codice));
				}

			}
		}

	}

	//somma dei rendimenti RV su tutti i moduli

	private long calcoloRendimentiRV(String campo){
		// The compound += narrows each running double sum back to long, dropping any fraction.
		long rendimentoRV = 0;
		String modulo = "";

		int numMaxMod = doc.dich.maxModuliDaQuadro("RV");

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			modulo = Util.formNum(8,indmod);

			rendimentoRV += D(campo+modulo);
		}
		return rendimentoRV;
	}

	//totale = somma del campo 009 dei moduli RS privi del campo 014

	private long calcoloTotaleAttribuiti() {
		long totale_attribuiti = 0;
		String modulo = "";

		int numMaxMod = doc.dich.maxModuliDaQuadro("RS");

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			modulo = Util.formNum(8,indmod);

			// Only modules without a state code in 014 add their 009 to the total.
			if (!doc.esisteCampo(quadro+riga+"014"+modulo)) {
				totale_attribuiti += L(quadro+riga+"009"+modulo);
			}
		}
		return totale_attribuiti;
	}

	private boolean is29FebbraioPresenteInIntervallo(String dataInizio, String dataFine) {
		boolean result = false;

		String data29Febbraio = "";
		// The year is everything from index 4, matching the ddMMyyyy form, e.g. "2902" + i builds
		// 29 February.
		int annoInizioPeriodo = Integer.parseInt(dataInizio.substring(4));
		int annoFinePeriodo = Integer.parseInt(dataFine.substring(4));

		for (int i = annoInizioPeriodo; i <= annoFinePeriodo; i++) {

			// Gregorian leap rule: 2000 and 2024 qualify, 1900 does not.
			boolean isBistestile = (((i % 400) == 0) || (((i % 4) == 0) && ((i % 100) != 0)));

			if (isBistestile) {
				data29Febbraio = "2902" + i;

				// Stops at the first leap-year 29 February that Util.isData1MaggioreData2 places
				// after the start and before the end.
				if (Util.isData1MaggioreData2(data29Febbraio, dataInizio) && Util.isData1MaggioreData2(dataFine, data29Febbraio)) {
					result = true;
					break;
				}
			}
		}

		return result;
	}



}
