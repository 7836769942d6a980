package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Computes the per-column totals of an Italian 730 tax return: buildings (PL03/PL06), column "001"
 * reads quadri BD/CD/DD/XD, any other column reads BC/CC/DC/YD.
 */
public class Modello73011 extends ModelloLiquidazione implements Assistenza {
	
	private int codGrav12=12;
	ContenutoDocumento doc;


	/**
	 * A row without column 007 (other than the first row of the first module) starts a new
	 * building, so all per-building accumulators are flushed and reset there; the same flush is
	 * repeated after the loops for the last building.
	 */
	@SuppressWarnings("unchecked")
	private float[] liquidaPL03_Deduzione(String colonna) {
		
		int rc = 0;
		int RIGHE_QUADRO_B=8;
		String quadro = colonna.equals("001") ? "BD" : "BC";
		int indiceGG=0;
		int numeroFabbricatiTot=1;
		int numeroFabbricatiAquila=0;
		
		Vector imponPert = new Vector(10);
		Vector giorniPert = new Vector(10);
		float fabbricati []={0,0,0,0,0};
		int MaxGiorniAbitazionePrincipale=0;
		float TotgiorniDeduzione1 =0;
		float TotimponibileDeduzione1=0;
		float PL03 = 0;
		float PL06 = 0;
		float importoDeduzione=0;

		float giorni=0;
		boolean utilizzo7=false;
		int ctrRighi7=0;
		
		int 	flagTipoCalcolo =0;
		int     primaRigaFabbricato=1;
		int		primoModelloFabbricato=1;
		int     ultimaRigaFabbricato=1;
		int		ultimoModelloFabbricato=1;
		
		float rendita = 0;
		float canone = 0;
		float renditaUtilizzo8_14=0;
		float canoneUtilizzo8_14 = 0;

		
		float TotaleRendita = 0;
		float TotaleCanone = 0;
		float TotaleRenditaUtilizzo8_14=0;
		float TotaleCanoneUtilizzo8_14 = 0;
		
		float giorniDeduzione1=0;
		float giorniDeduzione5=0;
		float imponibileDeduzione1=0;
		float imponibileDeduzione5=0;
		float delta15=0;
		float totaleDelta15=0;
		
		boolean isCedolareAquila = false;

		boolean tassazioneInBaseAllaRendita = true;
		int tolleranza =0;

		// RB is rebuilt from scratch on every call, since each row with column 002 > 0 writes its
		// rounded income to RB...008 below.
		dich.eliminaQuadro("RB");

		int numMaxMod = dich.maxModuliDaQuadro(quadro); 
		for(int indmod = 1; indmod <= numMaxMod; indmod++){
			String mioModello=Util.formNum(8,indmod);
			for(int indriga = 1; indriga<=RIGHE_QUADRO_B; indriga++){
				String miaRiga=Util.formNum(3,indriga);

				if ( dich.esisteQuadroRigaModello(quadro,miaRiga,mioModello)){
					// una riga senza colonna 7 apre un nuovo fabbricato: chiude i totali del precedente
					if (! dich.esisteCampo(quadro+miaRiga+"007"+mioModello) && ! (indriga==1 && indmod==1))
					{
	
						if (flagTipoCalcolo>0)
						{
							tassazioneInBaseAllaRendita = liquidaPL03_canone( TotaleRendita,TotaleCanone,
							TotaleRenditaUtilizzo8_14,TotaleCanoneUtilizzo8_14,
							flagTipoCalcolo,primaRigaFabbricato,primoModelloFabbricato,
							ultimaRigaFabbricato,ultimoModelloFabbricato,totaleDelta15);
						}
						
						if( giorni > 365 ){
							rc=Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2917",quadro+Util.formNum(3,primaRigaFabbricato)+"003"+Util.formNum(8,primoModelloFabbricato),"","");
						}
						if( utilizzo7 && ctrRighi7>1 ){
							rc=Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"2943",quadro,"","");
						}
						
						
						if (tassazioneInBaseAllaRendita)
						{
							TotgiorniDeduzione1 += giorniDeduzione1;
							TotimponibileDeduzione1+=imponibileDeduzione1;
							giorniPert.addElement(String.valueOf(giorniDeduzione5));
							imponPert.addElement(String.valueOf(imponibileDeduzione5));
						}
						numeroFabbricatiTot++;
						
						utilizzo7 = false;
						ctrRighi7=0;
				
						 giorni=0;
						 
						flagTipoCalcolo =0;
						primaRigaFabbricato=indriga;
						primoModelloFabbricato=indmod;
						ultimaRigaFabbricato=0;
						ultimoModelloFabbricato=0;

						rendita = 0;
						canone = 0;
						renditaUtilizzo8_14=0;
						canoneUtilizzo8_14 = 0;

						
						TotaleRendita = 0;
						TotaleCanone = 0;
						TotaleRenditaUtilizzo8_14=0;
						TotaleCanoneUtilizzo8_14 = 0;
						
						giorniDeduzione1=0;
						giorniDeduzione5=0;
						imponibileDeduzione1=0;
						imponibileDeduzione5=0;
						delta15=0;
						totaleDelta15=0;
						isCedolareAquila = false;
						
						tassazioneInBaseAllaRendita = true;
					} 
					if (I(quadro+miaRiga+"008"+mioModello)==1){
						isCedolareAquila = true;
					}
					float c002=F(quadro+miaRiga+"002"+mioModello);
					if ( c002 >0) {

						ultimaRigaFabbricato = indriga;
						ultimoModelloFabbricato = indmod;
						
						String	quadroRiga = quadro+miaRiga;
						// Example: value 1000, 1.05 uplift, 180 days, 50% share gives
						// 1000*1.05*180/365*50/100 ≈ 258.90; use code 2 raises it by a third.
						rendita = F(quadroRiga+"001"+mioModello)*(float)1.05*F(quadroRiga+"003"+mioModello)/365*F(quadroRiga+"004"+mioModello)/100;
						if (c002 ==2){
							rendita = (float) (rendita * 4)/3;
						}

						if (c002==7){
							rendita = F(quadroRiga+"001"+mioModello);
						}
						if (c002 ==9 && F(quadroRiga+"006"+mioModello)==1){
							rendita = (float) 0;
						}
						// Column 006 equal to 6 zeroes both income and rent regardless of use
						// code.
						if (F(quadroRiga+"006"+mioModello)==6){
							rendita = (float) 0;
						}				
						
						// Codes 8, 14 and 15 keep 70% of the income in the 8_14 total; code 15
						// also keeps only 70% in the ordinary total and carries the other 30% in
						// delta15.
						if ( c002==8 || c002==14 || c002==15 )
							renditaUtilizzo8_14 = rendita * (float) 0.7;
						else
							renditaUtilizzo8_14 = rendita;
						
						if (c002 == 15){
							delta15 = rendita * (float) 0.3;
							rendita = rendita * (float) 0.7;
						}
												
						
						float percentualeCanone = F(quadroRiga+"004"+mioModello)/100;
						// Column 006 equal to 5 counts the full rent instead of the ownership
						// share.
						if (F(quadroRiga+"006"+mioModello)==5)
							percentualeCanone = 1;

						canone = F(quadroRiga+"005"+mioModello)*percentualeCanone;

						if (F(quadroRiga+"006"+mioModello)==6)
							canone = (float) 0;
						
						if (c002==8 || c002==14)
							canoneUtilizzo8_14 = canone * (float) 0.7;
						else
							canoneUtilizzo8_14 = canone;
						

						totaleDelta15 += delta15;
						TotaleRendita += rendita;
						TotaleCanone += canone;
						TotaleRenditaUtilizzo8_14+=renditaUtilizzo8_14;
						TotaleCanoneUtilizzo8_14 += canoneUtilizzo8_14; 
						

						// Each use code marks a different case in flagTipoCalcolo; when any is
						// set, liquidaPL03_canone decides whether the building is taxed on income,
						// which gates the deduction totals.
						if (c002==4)
							flagTipoCalcolo = Util.aggRc(flagTipoCalcolo,   1);
						if (c002==1 && F( quadroRiga+"005"+mioModello)>0)
							flagTipoCalcolo = Util.aggRc(flagTipoCalcolo,   2);
						if (c002==3)
							flagTipoCalcolo = Util.aggRc(flagTipoCalcolo,   3);
						if ( c002==8 || c002==14 )
							flagTipoCalcolo = Util.aggRc(flagTipoCalcolo,   4);
						
						
						
						// Rounding happens before the write and before the deduction sums, so
						// deductions use whole units.
						rendita=Math.round(rendita);
						inserisciCampo("RB"+miaRiga+"008"+mioModello,rendita);
						
						if (c002==1){
							if (! isCedolareAquila){
								giorniDeduzione1 += F(quadroRiga+"003"+mioModello);
								imponibileDeduzione1 += rendita;
							}
							// Main-residence days are counted even for column 008 rows, which are
							// left out only of the deduction, so the 2919 and 2920 checks see all
							// of them.
							MaxGiorniAbitazionePrincipale += I(quadroRiga+"003"+mioModello);
							tolleranza++;
						}
						if (c002==5){
							giorniDeduzione5 += F(quadroRiga+"003"+mioModello);
							imponibileDeduzione5 += rendita;
							tolleranza++;
						}
						
						giorni += F(quadroRiga+"003"+mioModello);
						
						if (c002==7)
							utilizzo7 = true;
						
						// Counts every row with use code > 0 in the building; code 7 with more
						// than one row raises 2943.
						ctrRighi7++;

					}
					
				}
			}
		}
		
		// chiusura dell'ultimo fabbricato
		if (flagTipoCalcolo >0){				
			tassazioneInBaseAllaRendita = liquidaPL03_canone( TotaleRendita,TotaleCanone,
						TotaleRenditaUtilizzo8_14,TotaleCanoneUtilizzo8_14,
						flagTipoCalcolo,primaRigaFabbricato,primoModelloFabbricato,
						ultimaRigaFabbricato,ultimoModelloFabbricato,totaleDelta15);
		}
	
		if( giorni > 365 ){
			rc=Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2917",quadro+Util.formNum(3,primaRigaFabbricato)+"003"+Util.formNum(8,primoModelloFabbricato),"","");
		}
		if( utilizzo7 && ctrRighi7>1 ){
			rc=Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"2943",quadro,"","");
		}
		
		if (tassazioneInBaseAllaRendita){
			TotgiorniDeduzione1 += giorniDeduzione1;
			TotimponibileDeduzione1+=imponibileDeduzione1;
			giorniPert.addElement(String.valueOf(giorniDeduzione5));
			imponPert.addElement(String.valueOf(imponibileDeduzione5));
		}
		if (MaxGiorniAbitazionePrincipale > 365){
			rc=Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"2919",quadro,"","");
		}		
		

		// Second pass over the RB values just written: column 008 = 1 rows go to PL06, all others
		// to PL03, and each positive flagged row moves one building from the total count to the
		// flagged count.
		numMaxMod = dich.maxModuliDaQuadro(quadro); 
		for(int indmod = 1; indmod <= numMaxMod; indmod++){
			String mioModello=Util.formNum(8,indmod);
			for(int indriga = 1; indriga<=RIGHE_QUADRO_B; indriga++){
				String	miaRiga=Util.formNum(3,indriga);
				float imponibile =F("RB"+miaRiga+"008"+mioModello);
				if (I(quadro+miaRiga+"008"+mioModello)==1) {
					PL06+=imponibile;
					if (imponibile >0 ) {
						numeroFabbricatiAquila++;
						numeroFabbricatiTot--;
					}
				}
				else{
					PL03+=imponibile;
				}
			}
		}


		
		importoDeduzione=TotimponibileDeduzione1;
		// Each code-5 building's income is deducted in proportion to the main-residence days it
		// overlaps: 200 code-5 days against 150 code-1 days deducts 150/200 of it. Zero days
		// contribute nothing and avoid division by zero.
		if (giorniPert.size()>0){
			float numeratore = 0;

			giorniDeduzione5=0;imponibileDeduzione5=0;
			Enumeration listagiorni = giorniPert.elements();
			indiceGG=0;
			
			while( listagiorni.hasMoreElements() ){
				
				giorniDeduzione5 = Util.valoreFloat( (String)listagiorni.nextElement() );
				// giorniPert and imponPert are always filled together, so the same index pairs
				// days with income.
				imponibileDeduzione5=Util.valoreFloat( (String)imponPert.elementAt (indiceGG));
				if (giorniDeduzione5> MaxGiorniAbitazionePrincipale)
					rc=Diagnostici.DIA(rc,codGrav12,codFiscDichiarante,"2920",quadro,giorniDeduzione5,MaxGiorniAbitazionePrincipale);
				
				numeratore = Math.min(giorniDeduzione5, TotgiorniDeduzione1);
				if (giorniDeduzione5 >0){
					importoDeduzione+= (numeratore / giorniDeduzione5)*imponibileDeduzione5;
				}
				indiceGG++;
			}
		}
		

		// Result layout: [0] diagnostic code, [1] PL03, [2] deduction, [3] count of code 1 and 5
		// rows, [4] PL06.
		fabbricati[0]=rc;
		fabbricati[1]=PL03;
		fabbricati[2]=importoDeduzione;
		fabbricati[3]=tolleranza;
		fabbricati[4]=PL06;
		
		// Building counts are capped at 20 before being stored.
		if (numeroFabbricatiTot>20) 	numeroFabbricatiTot=20;
		if (numeroFabbricatiAquila>20) numeroFabbricatiAquila=20;		

		varGlob.scriviImporto("tolleranzapl003"+colonna,numeroFabbricatiTot);
		varGlob.scriviImporto("tolleranzapl006"+colonna,numeroFabbricatiAquila);		

		return fabbricati;	
	}
	
	/**
	 * Sums column 003 of rows 1-3 and column 002 of rows 6-8 of every module of CD/CC, plus the
	 * overtime income change, returned as a whole number.
	 */
	private long liquidaPL04(String colonna) {
		long somma = 0;
		String quadroC = (colonna.equals("001")) ?"CD":"CC";
		
		
		int numMaxMod = dich.maxModuliDaQuadro(quadroC);
		
		for(int indmod=1; indmod<=numMaxMod; indmod++){
			String modello=Util.formNum(8,indmod);
			for(int indriga=1; indriga<=3; indriga++){
				String riga=Util.formNum(3,indriga);
				somma += L(quadroC+riga+"003"+modello);
			}
			for(int indriga=6; indriga<=8; indriga++){
				String riga=Util.formNum(3,indriga);
				somma += L(quadroC+riga+"002"+modello);
			}
		}

		LavoroStraordinario ls = new LavoroStraordinario(doc, quadroC, 5, BI("Casella mod. 730 integrativo")>0);
		somma += ls.calcolaVariazioneReddito();
			
		return somma;
		
	}		
	/**
	 * Adds column 004 of row 1 of XD/YD to the DD/DC rows, applying per-row rules, and rounds the
	 * total.
	 */
	private float liquidaPL05(String colonna) {
		int numMaxMod=0;
		float comodo=0;
		
		
		String XD = (colonna.equals("001")) ?"XD":"YD";
		String quadroD = (colonna.equals("001")) ?"DD":"DC";
		// Offset 66 selects the spouse's birth date instead of the declarant's.
		int coniuge=(colonna.equals("001")) ?0:66;
		
		float PL5=F(XD+"001004"+"00000001");
		
		String data_nascita=BS(21+coniuge);
		// Without an 8-character date the age stays 120, so the under-35 rate never applies.
		int eta = 120;
		if ( data_nascita.length()==8 )
			eta = Costanti.ANNO_RIFERIMENTO - Util.valoreInt( data_nascita.substring(4,8) );
		
		numMaxMod = dich.maxModuliDaQuadro(quadroD);
		for(int indmod=1; indmod<=numMaxMod; indmod++){
			String modello=Util.formNum(8,indmod);
			for(int indriga=1; indriga<=7; indriga++){
				String riga=Util.formNum(3,indriga);
				
				if (indriga==1 || indriga==2) {
					PL5=PL5 + F(quadroD+riga+"002"+modello);
				} else if (indriga==3){
					// Row 3 type 1 keeps 60% under age 35, 75% otherwise; type 2 keeps 85%; any
					// other type counts in full.
					if ( F(quadroD+riga+"001"+modello) == 1) {
						if (eta<35)
							PL5=PL5 + F(quadroD+riga+"002"+modello)*(float)0.6;
						else
							PL5=PL5 + F(quadroD+riga+"002"+modello)*(float)0.75;
					} else if ( F(quadroD+riga+"001"+modello) == 2){
						PL5=PL5 + F(quadroD+riga+"002"+modello)*(float)0.85;
					} else {
						PL5=PL5 + F(quadroD+riga+"002"+modello);
					}
				} else if (indriga==4){
					if ( F(quadroD+riga+"001"+modello) == 1 || F(quadroD+riga+"001"+modello) == 2  || F(quadroD+riga+"001"+modello) == 3) {
						// Rows 4 (types 1-3) and 5 add column 002 less column 003, never below
						// zero; row 4 types 4-6 add column 002 in full, other types add nothing.
						comodo = F(quadroD+riga+"002"+modello)-F(quadroD+riga+"003"+modello);
						if (comodo < 0)
							comodo=0;
						PL5=PL5 + comodo;
					} else if 	
					   (F(quadroD+riga+"001"+modello) == 4 ||F(quadroD+riga+"001"+modello) == 5 ||  F(quadroD+riga+"001"+modello) == 6) {
						PL5=PL5 + F(quadroD+riga+"002"+modello);
					}

				} else if (indriga==5){
					comodo = F(quadroD+riga+"002"+modello)-F(quadroD+riga+"003"+modello);
					if (comodo < 0)
						comodo=0;
					PL5=PL5 + comodo;					
				} else if (indriga==6){
					if (F(quadroD+riga+"001"+modello) == 10 && F(quadroD+riga+"002"+modello) == 1 ){
						PL5=PL5 + F(quadroD+riga+"004"+modello);
					} 
				} else if (indriga==7 && (F(quadroD+riga+"002"+modello) == 1))
					PL5=PL5 + F(quadroD+riga+"004"+modello);
			}
		}

		PL5=Math.round(PL5);
		return PL5;		
	}		

}
