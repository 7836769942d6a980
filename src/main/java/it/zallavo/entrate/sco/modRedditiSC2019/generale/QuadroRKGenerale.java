package it.zallavo.entrate.sco.modRedditiSC2019.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneAccontiCedutiRicevuti;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRKGenerale extends LiquidazioneGenerale {
	
	/**************************************
	 * PRELIQUIDA
	 **************************************/
	@Override
	protected void preliquidaComponente() {
		// preassegna sempre il max mod.
		inizializzaCampiOutput(this.getQuadro(),this.getNumMaxMod());			
	}

	
	
	/**************************************
	 * LIQUIDA COMPONENTE
	 **************************************/
	@Override
	protected void liquidaComponente() {
		long totaleSezI=0;
		long totaleSezIII=0;
		String codice="",modulo="",diagn="";
		String riga="";
		
		// The totals are reset to zero first, so stale values cannot survive when no row is
		// present.
		inserisciCampo("RK00100100000001",0.0);
		inserisciCampo("RK02000100000001",0.0);
		inserisciCampo("RK02400100000001",0.0);
		inserisciCampo("RK02700100000001",0.0); 
		
		Sezione sez;
		
		
		////////////////////////////////////////////////////////////////////////
		// SEZIONE I - CREDITI RICHIESTI A RIMBORSO E NON COMPENSATI 
		////////////////////////////////////////////////////////////////////////
		
		// Righi da RK02 a RK09
		for(int m=1;m<=getNumMaxMod();m++) {
			modulo=Util.formNum(8,m);
			
			for(int r=2;r<=9;r++) {
				riga=Util.formNum(3,r);
				
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					// campo obbligatorio
					codice=quadro+riga+"001"+modulo;
					if(L(codice)==0)
						DIA(((InfRedditi) d.getInf()).CONFERMA,"1016",codice,"","");
					
					// campo obbligatorio
					codice=quadro+riga+"002"+modulo;
					if(L(codice)==0)
						DIA(((InfRedditi) d.getInf()).CONFERMA,"1016",codice,"","");
					
					// TOTALE RIGHI da RK02 a RK09 di tutti i moduli
					totaleSezI+=L(quadro+Util.formNum(3,r)+"002"+modulo);
				}
					
			}
				
		}
		
		// RIGHI RK10-RK11
		sez=new SezioneAccontiCedutiRicevuti(d,doc,"RK",getNumMaxMod(),10,11,((InfRedditi) d.getInf()).DATA_INIZIO,((InfRedditi) d.getInf()).DATA_FINE);
		sez.liquida();
		
		
		////////////////////////////////////////////////////////////////////////
		// SEZIONE III - ACCONTI E RITENUTE RICEVUTI DALLA TRASPARENZA O DAL CONSOLIDATO 
		////////////////////////////////////////////////////////////////////////
		
		// Righi da RK12 a RK16
		for(int m=1;m<=getNumMaxMod();m++) {
			modulo=Util.formNum(8,m);
			
			// Rows 12 to 16: col.1, col.3 and col.4 are required, col.3 must not precede
			// DATA_INIZIO, and col.4 is summed.
			for(int r=12;r<=16;r++) {
				riga=Util.formNum(3,r);
					
			
				// campo obbligatorio -> ACCONTI (col.1)
					if(doc.dich.esisteQuadroRigaModello(quadro, riga, modulo) ) {
						codice=quadro+riga+"001"+modulo;
						if(L(codice)==0)
							DIA(((InfRedditi) d.getInf()).CONFERMA,"1016",codice,"","");
						// campo obbligatorio -> ACCONTI (col.3)
						codice=quadro+riga+"003"+modulo;
						if(L(codice)==0)
							DIA(((InfRedditi) d.getInf()).CONFERMA,"1016",codice,"","");
						// DATA OPERAZIONE non anteriore a DATA_INIZIO
						if(!Util.isData1minoreUgualeData2(((InfRedditi) d.getInf()).DATA_INIZIO,S(codice)))
							DIA(16,"3045",codice,S(codice),"");
						// campo obbligatorio -> ACCONTI (col.4)
						codice=quadro+riga+"004"+modulo;
						if(L(codice)==0)
							DIA(((InfRedditi) d.getInf()).CONFERMA,"1016",codice,"","");
						
						// TOTALE RIGHI da RK12 a RK16 di tutti i moduli
						totaleSezIII+=L(quadro+Util.formNum(3,r)+"004"+modulo);
						
				}				
			}			
		}
		
		
		// RIGO RK17
		sez=new SezioneAccontiCedutiRicevuti(d,doc,"RK",getNumMaxMod(),17,17,((InfRedditi) d.getInf()).DATA_INIZIO,((InfRedditi) d.getInf()).DATA_FINE);
		sez.liquida();
		
		// RIGO RK18-19
		sez=new SezioneAccontiCedutiRicevuti(d,doc,"RK",getNumMaxMod(),18,19,((InfRedditi) d.getInf()).DATA_INIZIO,((InfRedditi) d.getInf()).DATA_FINE,true);
		sez.liquida();
		
		// controllo su RK021
		codice="RK02100100000001";
		// RK021 col.1 must be at least the sum of RV066 col.2 over every RV modulo; otherwise 5630
		// is raised.
		long totaleEccedenzeImpArt43=0;
		int numMaxModRV=doc.dich.maxModuliDaQuadro("RV");
		for(int m=1;m<=numMaxModRV;m++) {	
			modulo=Util.formNum(8,m);
			totaleEccedenzeImpArt43+=L("RV066002"+modulo);
		}
		if(L(codice) < totaleEccedenzeImpArt43)
			DIA(usaWarning,((InfRedditi) d.getInf()).BLOCCANTE_NO_BP,"5630",codice,"","");
		
		diagn="1018";
		if(((InfRedditi) d.getInf()).ASSISTENZA)
			diagn="5408";
		
		// SEZIONE I
		codice="RK00100100000001";
		inserisciCampo(codice,totaleSezI);
		if(L(codice)!=totaleSezI)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP,diagn,codice,"","");
		
		
		// SEZIONE III
		codice="RK02000100000001";
		inserisciCampo(codice,totaleSezIII);
		
		controllaUguaglianza(codice, totaleSezIII, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
	}
	
	
	/***************************
	 *          Costruttore 
	 ****************************/

	public QuadroRKGenerale(Trace d,ContenutoDocumento doc,String quadroDaLiquidare,boolean usaWarning) {
		
			super(d,doc,"RK",quadroDaLiquidare);
			this.usaWarning=usaWarning;	
		
	}
	

	
}
