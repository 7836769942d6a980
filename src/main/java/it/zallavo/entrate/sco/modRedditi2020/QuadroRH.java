/*
 * Checks and totals section RH across all of its modules. In each module it goes over rows 1 to 6
 * and skips rows that do not exist. For each row it checks that the required fields are present,
 * checks the imponibile columns against column 4, and adds columns 4 and 8 into rows 7, 8 and 15
 * according to the code in column 2. The results are written to module 1 of rows 7 to 22. Each
 * stored value is compared with the computed one, and the limits on rows 9 to 13 are checked. A
 * subclass supplies checkPerditeImpresaCO, which runs halfway through.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public abstract class QuadroRH extends LiquidazioneGenerale {
	/**
	 * Set only by the constructor, and left to subclasses as a protected field.
	 */
	protected boolean soggettoOperativo = false;

	/**
	 * Called after rows 7 to 9 are stored and checked, and before row 11 reads RH009003 and
	 * RH010001.
	 */
	protected abstract void checkPerditeImpresaCO(); 
	
	@Override
	protected void liquidaComponente() {
		// COLONNE MODELLI
		String nMod ="";
		String nRiga ="";
				
		// le righe del modello vanno da 1 a 6
		//imposto i valori di tutte le colonne che nei modelli compongono il totale
		long calcolato = 0;
		
		long mioRH0801= 0;
		long mioRH0802= 0;
		long mioRH0901 = 0; 
		long mioRH0902 = 0; 
		long mioRH1301 = 0;
		long mioRH1501 = 0; 
			
		long sommaColonna9 = 0;
		long sommaColonna10 = 0;
		long sommaColonna11 = 0;
		long sommaColonna12 = 0;
		long sommaColonna13 = 0;
		long sommaColonna14 = 0;
		
		long comodo = 0;
		
		long mioRH0702= 0;
		long mioRH0701= 0;
		// The totals collect over every module and every row. Only the results go to module 1.
		for (int indmod=1; indmod<=getNumMaxMod();indmod++){
			nMod =Util.formNum(8, indmod);
			
			for (int indriga=1;indriga<=6;indriga++)
			{
				nRiga = Util.formNum(3,indriga);
				// SEGUO LO STESSO ALGORITMO DEGLI ALTRI QUADRI E TRASFERISCO IL VALORE CORRETTO NEI VARI RIGHI
				if (!doc.dich.esisteQuadroRigaModello("RH"+nRiga+nMod))
					continue;
				
				// ESISTENZA DEL CODICE									
				if (!doc.dich.esisteCampo("RH"+nRiga+"001"+nMod))
					DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"1016","RH"+nRiga+"001"+nMod,"","");
				// Column 2 is required only on rows 1 to 4. Rows 5 and 6 have no code column and
				// use their own branch below.
				if (indriga<5 && !doc.dich.esisteCampo("RH"+nRiga+"002"+nMod))
					DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"1016","RH"+nRiga+"002"+nMod,"","");
				if (!doc.dich.esisteCampo("RH"+nRiga+"003"+nMod))
					DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"1016","RH"+nRiga+"003"+nMod,"","");			
					
				// reddito deve essere > 0 se valorizzato controllo
				if (L("RH"+nRiga+"004"+nMod)>=0 && L("RH"+nRiga+"005"+nMod)==1)
					DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP,"1012","RH"+nRiga+"005"+nMod,"","");
					
				// controlli su reddito imponibile
				if (D("RH"+nRiga+"008"+nMod)>D("RH"+nRiga+"004"+nMod) && D("RH"+nRiga+"004"+nMod)>=0)
					DIA(((InfRedditi)d.getInf()).CONFERMA,"1027","RH"+nRiga+"008"+nMod,S("RH"+nRiga+"008"+nMod),S("RH"+nRiga+"004"+nMod));				
				if (D("RH"+nRiga+"008"+nMod)>0 && D("RH"+nRiga+"004"+nMod)<0)
					DIA(((InfRedditi)d.getInf()).CONFERMA,"1027","RH"+nRiga+"008"+nMod,S("RH"+nRiga+"008"+nMod),"");
					
				// Rows 5 and 6 feed row 7 and row 8 column 2 without looking at a code. A column 4
				// of zero goes into the else branch and adds 0.
				if (indriga ==5 || indriga ==6) {
					mioRH0701 = mioRH0701 + Math.max(0, L("RH"+nRiga+"008"+nMod));
					
					if (L("RH"+nRiga+"004"+nMod)>0)
						mioRH0702= mioRH0702 + L("RH"+nRiga+"004"+nMod);
					else
						mioRH0802 = mioRH0802 + Math.abs(L("RH"+nRiga+"004"+nMod));
					
					sommaColonna11 = sommaColonna11 + L("RH"+nRiga+"011"+nMod);
					sommaColonna13 = sommaColonna13 + L("RH"+nRiga+"013"+nMod);
					sommaColonna14 = sommaColonna14 + L("RH"+nRiga+"014"+nMod);
				}
					
				// On rows 1 to 4, codes 1 and 3 feed RH007001 from column 8. Codes 1, 3, 4 and 5
				// feed RH007002 from column 4.
				if (indriga <5 && (L("RH"+nRiga+"002"+nMod)==1 || L("RH"+nRiga+"002"+nMod)==3)) 
				{
					mioRH0701 = mioRH0701 + Math.max(0, L("RH"+nRiga+"008"+nMod));
				}
										
				if (indriga <5 && (L("RH"+nRiga+"002"+nMod)==1 ||  L("RH"+nRiga+"002"+nMod)==3 || L("RH"+nRiga+"002"+nMod)==4 || L("RH"+nRiga+"002"+nMod)==5))										 
				{
					mioRH0702 = mioRH0702 + Math.max(0, L("RH"+nRiga+"004"+nMod));
				}
				
				// A negative column 4 with code 3 adds its absolute value to RH008001, and the
				// same value to mioRH1301.
				if (indriga <5 && L("RH"+nRiga+"002"+nMod)==3 && L("RH"+nRiga+"004"+nMod)<0) 
				{
					mioRH0801 = mioRH0801 +	Math.abs(L("RH"+nRiga+"004"+nMod));
				}
				
				// With code 1, a negative column 4 goes to RH008002, the same target rows 5 and 6
				// use.
				if (indriga <5 && L("RH"+nRiga+"002"+nMod)==1 && L("RH"+nRiga+"004"+nMod)<0) 
					mioRH0802 = mioRH0802 +	Math.abs(L("RH"+nRiga+"004"+nMod));
										
				if (indriga <5 && L("RH"+nRiga+"002"+nMod)==3 && L("RH"+nRiga+"004"+nMod)<0) {
					mioRH1301 = mioRH1301 +	Math.abs(L("RH"+nRiga+"004"+nMod));
				}
										
				// Positive column 4 amounts with codes 2 or 6 make up row 15.
				if (indriga <5 && (L("RH"+nRiga+"002"+nMod)==2 ||  L("RH"+nRiga+"002"+nMod)==6) && L("RH"+nRiga+"004"+nMod)>0) {
					mioRH1501 = mioRH1501 + L("RH"+nRiga+"004"+nMod);
				}
													
				// Columns 9, 10 and 12 are added from all six rows. Columns 11, 13 and 14 are
				// added only from rows 5 and 6.
				sommaColonna9= sommaColonna9 +L("RH"+nRiga+"009"+nMod);
				sommaColonna10= sommaColonna10 +L("RH"+nRiga+"010"+nMod);
				sommaColonna12= sommaColonna12 +L("RH"+nRiga+"012"+nMod);
			} //--- fine ciclo sulle righe di un modello			
		} // fine ciclo sui modelli.
		nMod ="00000001";
		inserisciCampo("RH007001" + nMod, mioRH0701);
		// The stored value is read back and compared with the computed one. A difference raises
		// 1018.
		if (L("RH007001" + nMod) != mioRH0701)  
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1018", "RH007001" + nMod, S("RH007001" + nMod), mioRH0701);
		
		inserisciCampo("RH007002" + nMod, mioRH0702);
		if (L("RH007002" + nMod) != mioRH0702)  
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1018", "RH007002" + nMod, S("RH007002" + nMod), mioRH0702);
		
		inserisciCampo("RH008001" + nMod, mioRH0801);
		if (L("RH008001" + nMod) != mioRH0801)
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1018", "RH008001" + nMod, S("RH008001" + nMod), mioRH0801);
		
		inserisciCampo("RH008002" + nMod, mioRH0802);
		if (L("RH008002" + nMod) != mioRH0802)
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1018", "RH008002" + nMod, S("RH008002" + nMod), mioRH0802);
		
		// CONTROLLI SPECIFICI COLONNE 9  e 10  in base alla colonna 8
		//inserisco il valore in RH009003 solo se > 0 altrimenti NON VALORIZZATO 
		
		long mioRH0903 =  0; 
		// Example: RH007002 1000, RH008001 300 and RH008002 200 give 500. With RH007001 at 600,
		// the next line makes it 600.
		mioRH0903 = getValoreSePositivo(L("RH007002"+nMod) - L("RH008001"+nMod) - L("RH008002"+nMod));		
		mioRH0903 =  Math.max(L("RH007001"+nMod),mioRH0903);
			
		inserisciCampo("RH009003" +  nMod, mioRH0903,d.getInf().CONFERMA);
		if (L("RH009003" + nMod) != mioRH0903)
			DIA(((InfRedditi)d.getInf()).CONFERMA, "1018", "RH009003" + nMod, S("RH009003" + nMod), mioRH0903);
		
		// Each part of column 9 is bounded by its row 8 counterpart.
		controllaMinoreUguale("RH009001"+nMod, L("RH008001"+nMod),d.getInf().BLOCCANTE_NO_BP);
		controllaMinoreUguale("RH009002"+nMod, L("RH008002"+nMod),d.getInf().BLOCCANTE_NO_BP);
				
		// controllo da massimo
		long sommaEccedenze =L("RH009001"+nMod) +L("RH009002"+nMod);
		// With the numbers above, 300 + 200 - (1000 - 600) = 100. Columns 9.1 and 9.2 must then
		// add up to 100, or 3876 is raised.
		calcolato = sePositivo(L("RH008001"+nMod) +L("RH008002"+nMod)-(L("RH007002"+nMod)- L("RH007001"+nMod)));

		if (sommaEccedenze!=calcolato)
			DIA(((InfRedditi)d.getInf()).CONFERMA, "3876",
				"RH00900100000001", String.valueOf(sommaEccedenze), calcolato);
		// FINE CONTROLLI  E VALORIZZAZIONI  SPECIFICI COLONNE 9  e 10 
		
		this.checkPerditeImpresaCO();							
		// riga 11
		String codiceCampo = "RH011001" + nMod;
		// Row 11 comes from row 9 column 3 less row 10. It is forced to 0 when row 9 column 3 is
		// not positive.
		comodo = getValoreSePositivo( L("RH009003"+ nMod) - L("RH010001"+ nMod));
		//  Nel caso in cui la colonna 3 sia negativa o nulla anche la11 deve essere nulla;
		if	( L("RH009003"+ nMod)<=0)
			comodo=0;

		inserisciCampo(codiceCampo,  comodo);
		if (L("RH011001" + nMod) != comodo)
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1018", codiceCampo, S(codiceCampo),comodo);
		//	ELSE qui andrebbero i controlli previsti in regola tecnica
		// ma in effetti sempre rigo 11 = somma riga 3 presenti in vari modelli...	
				
		double percentuale = 0.40;		  
		// Because && binds tighter than ||, the rate becomes 1 when B66 is 3, or when the TR001
		// field exists and the TR000 field does not.
		if (I("B66")==3 || doc.esisteCampo("TR00100100000001") && ! doc.esisteCampo("TR00000000000001"))
				percentuale = 1;
		// Example: RH011001 1000 and RH007001 700 give min(400, 300) = 300 as the limit for
		// RH012001. The limit drops to 0 if it goes negative.
		comodo= Math.round (L("RH011001" + nMod)*percentuale);
		// caso particolare gestione min – max su imponibile solo se Imponibile RH011001 >0 altrimenti 0;		
		calcolato = Math.min(comodo,L("RH011001" + nMod)-L("RH007001"+nMod));
		if (calcolato <0)
			calcolato=0;
			
		controllaMinoreUguale("RH012001" + nMod, calcolato,d.getInf().BLOCCANTE_NO_BP);
			// percentuale esonerati da eco
			// colonna 12 rigo 11
		percentuale = 0.8;
		if (I("B66")==3 || doc.esisteCampo("TR00100100000001") && ! doc.esisteCampo("TR00000000000001")) {				
			percentuale = 1;
		}

		comodo  =Math.round (L("RH011001" + nMod)*percentuale);
			 
		// The limit also takes off RH012001 already declared. With the numbers above, min(800,
		// 1000 - 700 - 300) gives 0.
		calcolato = Math.min(comodo,L("RH011001" + nMod)-L("RH007001"+nMod)-L("RH012001"+nMod));
		if (calcolato <0)
			calcolato=0;
		
		controllaMinoreUguale("RH012002" + nMod, calcolato,d.getInf().BLOCCANTE_NO_BP);
			
		// colonna13  queota esente da imposizione che non puo' superare il reddito in seconda colonna della riferita riga del rigo RH0
		calcolato = L("RH01100100000001")-L("RH00700100000001")-L("RH01200100000001")-L("RH01200200000001");
		if (calcolato <0)
			calcolato=0;
			
		if (L("RH01200300000001") >calcolato)
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1027", "RH01200300000001", S("RH01200300000001"), calcolato);
			  
		// colonna 14
		comodo =  L("RH011001" + nMod)- ( L("RH012001"+nMod) + L("RH012002"+nMod) + L("RH012003"+nMod));
		// Row 14 is row 11 less the three row 12 amounts, but never below RH007001.
		comodo = Math.max(comodo,L("RH007001"+nMod));
		inserisciCampo("RH014001" + nMod,  comodo);
		if (L("RH014001" + nMod) != comodo)
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1018", "RH014001" + nMod, S("RH014001" + nMod),comodo);

		// colonna 15 eccedenza di eco da esonero precedenti..
		inserisciCampo("RH015001" + nMod,  mioRH1501);
		if (L("RH015001" + nMod) !=mioRH1501)
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1018", "RH015001" + nMod, S("RH015001" + nMod),mioRH1501);
			
		//colonna 16
		comodo = sePositivo(L("RH014001" + nMod) + L("RH015001" + nMod));	
		// Row 16 adds rows 14 and 15 through sePositivo.
		inserisciCampo("RH016001" + nMod, comodo);
		if (L("RH016001" + nMod) != comodo)
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1018", "RH016001" + nMod, S("RH016001" + nMod),comodo);
						
		// assegno i valori delle totalizzazioni in tutte le colonne del RH...
		inserisciCampo("RH017001" + nMod, sommaColonna9,d.getInf().CONFERMA); 
		// Rows 17 to 22 repeat the per-row column sums. They are checked only at confirm level,
		// except the check on row 18.
		if (L("RH017001" + nMod) != sommaColonna9)
			DIA(((InfRedditi)d.getInf()).CONFERMA, "1018", "RH017001" + nMod, S("RH017001" + nMod),sommaColonna9);
		
		inserisciCampo("RH018002" + nMod, sommaColonna10,d.getInf().CONFERMA); 
		if (L("RH018002" + nMod) != sommaColonna10)
			DIA(((InfRedditi)d.getInf()).CONFERMA, "1018", "RH018002" + nMod, S("RH018002" + nMod),sommaColonna10);
		
		// The declared RH018001 may not exceed RH018002, the sum of column 10 stored just above.
		if (L("RH018001" + nMod) > L("RH018002" + nMod))
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "1826", "RH018001" + nMod, S("RH018001" + nMod),L("RH018002"+ nMod));
			
		inserisciCampo("RH019001" + nMod, sommaColonna11, d.getInf().CONFERMA); 
		if (L("RH019001" + nMod) !=sommaColonna11)
			DIA(((InfRedditi)d.getInf()).CONFERMA, "1018", "RH019001" + nMod, S("RH019001" + nMod),sommaColonna11);
			
		inserisciCampo("RH020001" + nMod, sommaColonna12);
		if (L("RH020001" + nMod) !=sommaColonna12)
			DIA(((InfRedditi)d.getInf()).CONFERMA, "1018", "RH020001" + nMod, S("RH020001" + nMod),sommaColonna12);
			
		inserisciCampo("RH021001" + nMod, sommaColonna13,d.getInf().CONFERMA);
		if (L("RH021001" + nMod) !=sommaColonna13)
			DIA(((InfRedditi)d.getInf()).CONFERMA, "1018", "RH021001" + nMod, S("RH021001" + nMod),sommaColonna13);
			
		inserisciCampo("RH022001" + nMod, sommaColonna14,d.getInf().CONFERMA);
		if (L("RH022001" + nMod) !=sommaColonna14)
			DIA(((InfRedditi)d.getInf()).CONFERMA, "1018", "RH022001" + nMod, S("RH022001" + nMod),sommaColonna14);
	}

	public QuadroRH(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean soggettoOperativo) {
		super(d, doc, "RH", quadroDaLiquidare);
		this.soggettoOperativo = soggettoOperativo;		
	}

	/**
	 * Prepares the output fields of every module before liquidaComponente runs.
	 */
	@Override
	protected void preliquidaComponente() {
		// inizializzo i componenti
		inizializzaCampiOutput(getQuadro(),getNumMaxMod());
	}

}
