/*
 * Computes building income for one section of a return, row by row and model by model.
 * liquidaComponente walks every existing row in model order and validates each one through
 * controlliRiga. It groups consecutive rows into one building, where a row without the
 * continuation column starts a new building. liquidaRiga adds each row's rendita, canone and days
 * into instance fields. At each building boundary liquidaFabbricato rounds those totals and writes
 * them to quadroB rows, before azzeraVariabiliFabbricato clears the per-building fields.
 * controlliParticolari, controlliParticolariFuoriCiclo and calcolaLimiteSpesa are empty here, so
 * subclasses can change the checks and the canone deduction.
 */
package it.zallavo.entrate.sco.liquidatori2013;

import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.generale2013.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

import java.util.Vector;

public class SezioneFabbricati extends Sezione {

	/**
	 * Set in liquidaComponente when a row of the current building has utilizzo 16 (or 17 for the
	 * next field), and cleared per building. liquidaFabbricato uses them to raise 1258 when such a
	 * building spans more than one row.
	 */
	boolean esisteUtilizzo16 ;
	boolean esisteUtilizzo17 ; 
	
	/**
	 * Running sum of absolute rounding differences found by controllaMoltiplicazione, across all
	 * buildings. It is never reset per building and is stored in the calculated values at the end
	 * of liquidaComponente.
	 */
	double tolleranzaTotale = 0.0; 
	
	/**
	 * Three-character column codes. A field key is built as quadro + row (Util.formNum width 3) +
	 * column code + model (Util.formNum width 8).
	 */
	protected String s_Rendita,s_Utilizzo,s_Giorni,s_Percentuale,s_CodiceCanone,s_Canone,s_CasiPart,s_Continuazione,s_Imponibile,s_Cod_Comune;
	protected String s_IMU;
	/**
	 * Section prefix used for the output fields written by inserisciImporti and cleared by
	 * preliquidaComponente; it differs from quadro except for RB.
	 */
	protected String quadroB;
	
	/**
	 * Percentage applied to every rendita in liquidaRiga: 105 gives a factor of 1.05, 100 (set for
	 * RB) leaves rendita unrevalued.
	 */
	double rivalutazione = 105;

	
	/**
	 * Last row and model that went through liquidaRiga in the current building; liquidaFabbricato
	 * uses them as the end of the range it writes. Reset to 0 per building.
	 */
	protected int ultimaRigaFabbricato=0;
	protected int ultimoModelloFabbricato=0;

	
	/**
	 * First row and model of the building being accumulated. 0 means no building has started yet,
	 * so the first boundary found in liquidaComponente closes nothing.
	 */
	int primaRigaFabbricato=0;
	int primoModelloFabbricato=0;
	
	/**
	 * Per-building totals filled by liquidaRiga and split by cedolare flag and utilizzo. The
	 * Agevolata variants hold the same amounts reduced to 70% for utilizzo 8, 12 and 14. All are
	 * cleared by azzeraVariabiliFabbricato.
	 */
	protected double TotaleRenditaTassazioneOrdinaria=0;
	protected double TotaleCanoneTassazioneOrdinaria=0;
	protected double TotaleRenditaTassazioneOrdinariaAgevolata =0;
	protected double TotaleCanoneTassazioneOrdinariaAgevolata=0;
	double TotaleRenditaAbPrincTassazioneOrdinaria=0;
	double TotaleCanoneAbPrincTassazioneOrdinaria=0;
	double TotaleRenditaAbPrincTassazioneOrdinariaAgevolata=0;
	double TotaleCanoneAbPrincTassazioneOrdinariaAgevolata=0;
	double TotaleRenditaCedolareOrdinaria=0;
	double TotaleCanoneCedolareOrdinaria=0;
	double TotaleRenditaCedolareAgevolata=0;
	double TotaleCanoneCedolareAgevolata=0;
	double TotaleRenditaAbPrincCedolareOrdinaria=0;
	double TotaleCanoneAbPrincCedolareOrdinaria=0;
	double TotaleRenditaAbPrincCedolareAgevolata=0;
	double TotaleCanoneAbPrincCedolareAgevolata=0;
	/**
	 * Sum of rendita for rows with utilizzo 4, casi particolari 4 and a canone that ended at zero.
	 * determinaImportiAffitto may use it as the taxable amount.
	 */
	protected double TotaleCanoneEquoCanoneZero=0 ;
	/**
	 * Built up through Util.aggRc with 1 (utilizzo 4), 3 (utilizzo 3 or 18) or 4 (utilizzo 8 or
	 * 14) for rows without cedolare. determinaImportiAffitto picks its branch from the result.
	 */
	protected int flagTipoCalcolo=0;
	int flagTipoCalcoloAbPrinc=0;
			
	/**
	 * Days of utilizzo 5 rows in the current building. Its value for each building is pushed into
	 * giorniPert before the reset and later compared with the principal-dwelling day total.
	 */
	double giorniDeduzione5=0;
	/**
	 * Days of every liquidated row in the current building; more than 365 raises 1213 on the
	 * building's first row.
	 */
	double giorni=0.0;
	/**
	 * Principal-dwelling days summed over the whole section, not per building. It is capped at 365
	 * after 1220 is raised.
	 */
	double TotGiorniAbitazionePrincipale=0;
	/**
	 * Days field key of the latest row after which the principal-dwelling day total was above 365;
	 * 1220 is reported there.
	 */
	String coordinateAbPrinc="";
	
	/**
	 * Per-building income amounts that liquidaRiga and determinaImportiAffitto fill in.
	 * liquidaFabbricato rounds them with Math.round before writing.
	 */
	double Imponibile_Fabbricato_Tassazione_Ordinaria = 0;
	double Reddito_Fabbricato_Abitazione_Principale = 0;
	double Reddito_Fabbricato_Non_Assoggettato_aTassazione = 0;
	double ImponibileFabbricatoCedolareAliquotaOrdinaria = 0;
	double ImponibileFabbricatoCedolareAliquotaAgevolata = 0;
	public String s_CedolareSecca;
	protected String s_EsenzioneIMU;
	protected String s_Imponibile21;
	protected String s_Imponibile19;
	protected String s_AbPrincipale;
	protected String s_ImmobiliNonLocati;

	
	/**
	 * Fixes the column codes and picks revaluation and output prefix from quadro. For example "RB"
	 * gives rivalutazione 100 and quadroB "RB", "BD" gives quadroB "XB", and any other quadro
	 * gives "YB" with rivalutazione 105. A null quadro throws NullPointerException at the first
	 * equals.
	 */
	public SezioneFabbricati(Trace d,  ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga   ) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		s_Rendita="001";
		s_Utilizzo="002";
		s_Giorni="003"; 
		s_Percentuale="004"; 
		s_CodiceCanone=" ";
		s_Canone="005"; 
		s_CasiPart="006"; 
		s_Continuazione="007"; 
		s_Imponibile="008"; 
		s_Cod_Comune="009";
		s_IMU = "010";
		s_CedolareSecca = "011";
		s_EsenzioneIMU = "012";
		s_Imponibile21 = "014";
		s_Imponibile19 = "015";
		s_AbPrincipale = "016";
		s_ImmobiliNonLocati = "017";


		// Only quadro RB drops the revaluation to 100 and writes its output into its own section.
		if (quadro.equals("RB")) {
			rivalutazione = 100;
			quadroB=quadro;

		} else if (quadro.equals("BD")) {
			quadroB = "XB";
		} else {
			quadroB="YB";
		}
	}
	

    @Override
    protected void preliquidaComponente(  ) {
            

		// Removes the two output columns of quadroB for each row in range. The key passed has no
		// model suffix, so removal goes by section, row and column together.
		for (int indriga=primaRiga;indriga<=ultimaRiga;indriga++) {
			doc.dich.eliminaQuadroRigaColonna(quadroB+Util.formNum(3,indriga)+s_Imponibile);
			doc.dich.eliminaQuadroRigaColonna(quadroB+Util.formNum(3,indriga)+s_ImmobiliNonLocati);
				
		}				
    }


    /**
     * Drives the whole section. It validates rows, detects building boundaries, closes each
     * building and finally checks day totals across buildings. Rows are visited model by model
     * and, inside a model, from primaRiga to ultimaRiga, so a building may continue from the last
     * row of one model into row 1 of the next.
     */
    @Override
    protected void liquidaComponente() {
    	
      // Holds giorniDeduzione5 of each closed building as text, in building order, for the
      // cross-building check after the loop.
      Vector<String> giorniPert= new Vector<String>();
      String s_ultimaRiga = Util.formNum(3,ultimaRiga);
      String rigaPrecedente = "";
      String modelloPrecedente = "";
      
	  // Values taken from the first row of the current building. Continuation rows are compared
	  // against them for the rendita (1219) and municipality (1208) checks.
	  double memRendita=0;
    double memCasiParticolari = 0; 
      
	  boolean utilizzo16 = false;
      
      String memCodCat=" ";
      boolean codCatAssente = false;
      boolean codCatPresente = false;

        // Clears the ZB section before liquidaRiga writes one ZB field per row, so values from an
        // earlier run do not remain.
        doc.dich.eliminaQuadro("ZB");
        
   		// The very first row of model 1 cannot continue anything, so a continuation value there
   		// gives 1218.
   		if (D(quadro+"001"+s_Continuazione+"00000001")>0) {
   			DIA(d.getInf().CONFERMA, "1218", quadro+"001"+s_Continuazione+"00000001","");			
   		}
        	
        //FOR su Modello e poi su Riga

        for (int indmod=1;indmod<=getNumMaxMod();indmod++) {
        	
        		String mioModello = Util.formNum(8,indmod);
               	
               	for (int indriga=primaRiga;indriga<=ultimaRiga;indriga++) {
       	 

               	   	String miaRiga = Util.formNum(3,indriga);
               		
               		// Rows absent from the document are skipped entirely: no checks, no
               		// liquidation, and they neither start nor extend a building.
               		if (doc.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello)) {

               			
               			if (d.getInf().ASSISTENZA) {
               				// The predecessor of row 1 is the last row of the previous model. For
               				// example row 1 of model 3 looks for ultimaRiga of model 2, and other
               				// rows look one row up in the same model. A missing predecessor gives
               				// 1217.
               				if (D(quadro+miaRiga+s_Continuazione+mioModello)==1) {
               					if (indriga==1){
               						rigaPrecedente= s_ultimaRiga;
               						modelloPrecedente= Util.formNum(8,indmod-1);
               					} else {
               						rigaPrecedente= Util.formNum(3,indriga-1);
               						modelloPrecedente= mioModello;
               					}
               					
               					if (!doc.dich.esisteQuadroRigaModello(quadro+rigaPrecedente+modelloPrecedente)) {
               						DIA(d.getInf().WARNING_CONTROLLI, "1217", quadro+miaRiga+s_Continuazione+mioModello,"");			
               					} 
               				} 
               			}
               			
               			if (D(quadro+miaRiga+s_Continuazione+mioModello)==1) {
                   			// Continuation crossing into a new model: a rendita different from the
                   			// building's first row gives 1219. Casi particolari 3 on the first
                   			// row, this row or the previous model's last row silences it, and so
                   			// does utilizzo 16 with cedolare 1 on this row or that last row, or on
                   			// the first row through utilizzo16.
                   			if (indriga==1 && indmod>1){
   	        					if(D(quadro+miaRiga+s_Rendita+mioModello)!=memRendita){
   	        						if (memCasiParticolari!=3 
		        							&& D(quadro+miaRiga+s_CasiPart+mioModello)!=3
		        							&& D(quadro+Util.formNum(3,ultimaRiga)+s_CasiPart+Util.formNum(8,indmod-1))!=3){
   	        							if ((L(quadro+miaRiga+s_Utilizzo+mioModello)!=16
   	        								|| L(quadro+miaRiga+s_CedolareSecca+mioModello)!=1)
   	        								&& (L(quadro+Util.formNum(3,ultimaRiga)+s_Utilizzo+Util.formNum(8,indmod-1))!=16
   	        									|| L(quadro+Util.formNum(3,ultimaRiga)+s_CedolareSecca+Util.formNum(8,indmod-1))!=1)) {
   	        								if (!utilizzo16) {
   	        									DIA(d.getInf().CONFERMA, "1219" , quadro+miaRiga+s_Rendita+mioModello, "");
   	        								}
   	        							}
   	        						}
   	        					}
   	        				}
               			
               			
               			// Same rendita comparison for continuation rows inside one model, where
               			// the neighbour checked for casi particolari 3 is the row just above.
               			if (indriga!=1){
   	        					if(D(quadro+miaRiga+s_Rendita+mioModello)!=memRendita){
   	        						if (memCasiParticolari!=3 
		        							&& D(quadro+miaRiga+s_CasiPart+mioModello)!=3
		        							&& D(quadro+Util.formNum(3,indriga-1)+s_CasiPart+mioModello)!=3){
   	        							if (L(quadro+miaRiga+s_Utilizzo+mioModello)!=16
   	        								|| L(quadro+miaRiga+s_CedolareSecca+mioModello)!=1) {
   	        								if (!utilizzo16) {
   	        									DIA(d.getInf().CONFERMA, "1219" , quadro+miaRiga+s_Rendita+mioModello, "");
   	        								}
   	        							}
   	        						}
   	        					}
   	        				}

		                	// On continuation rows a municipality code that differs from the first
		                	// row's value gives 1208.
		                	if (doc.dich.esisteCampo(quadro+miaRiga+s_Cod_Comune+mioModello) && !S(quadro+miaRiga+s_Cod_Comune+mioModello).equals(memCodCat)) {
		            			DIA(d.getInf().BLOCCANTE_NO_BP, "1208", quadro+miaRiga+s_Cod_Comune+mioModello,"");
		                	}

		                	// Presence flags cover continuation rows only, since both are cleared
		                	// on the building's first row. 1209 fires once continuation rows have
		                	// been seen both with and without the code.
		                	if (doc.dich.esisteCampo(quadro+miaRiga+s_Cod_Comune+mioModello)) {
		                		codCatPresente=true;
		                	} else {
		                		codCatAssente=true;
		                	}

		                	if (codCatPresente && codCatAssente) {
		                		DIA(d.getInf().BLOCCANTE_NO_BP, "1209", quadro+miaRiga+s_Cod_Comune+mioModello,"");
		                	}
                		 
               			} else {
               				// A row that is not a continuation begins a building. Its rendita,
               				// casi particolari, the combined utilizzo 16 with cedolare 1 test and
               				// its municipality code are stored for comparison with the following
               				// rows.
               				memRendita=L(quadro+miaRiga+s_Rendita+mioModello);
               				memCasiParticolari=L(quadro+miaRiga+s_CasiPart+mioModello);
               				utilizzo16=L(quadro+miaRiga+s_Utilizzo+mioModello)==16
               						&& L(quadro+miaRiga+s_CedolareSecca+mioModello)==1;
               				
               				memCodCat = S(quadro+miaRiga+s_Cod_Comune+mioModello);
               				codCatAssente=false;
               				codCatPresente=false;
               				
               			}
               			
               			
                	    controlliRiga(miaRiga,mioModello);

               				
               			// A new building starts only when the continuation field is absent, not
               			// merely zero. The previous building must be closed before
               			// azzeraVariabiliFabbricato runs, because liquidaFabbricato and the day
               			// check read the accumulators it clears.
               			if ( !doc.dich.esisteCampo(quadro+miaRiga+s_Continuazione+mioModello) ) {
               				if (primaRigaFabbricato!=0) {
               					liquidaFabbricato(primaRigaFabbricato,primoModelloFabbricato);

               					if (giorni>365) {
	               					DIA(d.getInf().WARNING_CONTROLLI, "1213", quadro+Util.formNum(3,primaRigaFabbricato)+s_Giorni+Util.formNum(8,primoModelloFabbricato),"");				
	               				}
	               				giorniPert.addElement(String.valueOf(giorniDeduzione5));
               				}

               				// The start coordinates are set before liquidaRiga runs for this row,
               				// which lets liquidaRiga read the esenzione IMU flag from the
               				// building's first row.
               				primaRigaFabbricato = indriga;
               				primoModelloFabbricato = indmod;
               				azzeraVariabiliFabbricato();
               			}

               			double utilizzo=D(quadro+miaRiga+s_Utilizzo+mioModello);
               			
                		// These flags are set even for rows that are not liquidated, so 1258 can
                		// be raised for a building regardless of later values.
                		if (utilizzo==16) esisteUtilizzo16=true;
                		if (utilizzo==17) esisteUtilizzo17=true;
                		
               			// Rows with a utilizzo of zero or less are validated but add nothing to
               			// the totals and do not move ultimaRigaFabbricato.
               			if (utilizzo>0 ) {
                    		
               				liquidaRiga(indriga,indmod);
                		}
               		}
               	}
        	 
        }

        // The last building has no following row to trigger it, so it is closed here after the
        // loops.
        liquidaFabbricato(primaRigaFabbricato,primoModelloFabbricato);

        if (giorni>365) {
				DIA(d.getInf().WARNING_CONTROLLI, "1213", quadro+Util.formNum(3,primaRigaFabbricato)+s_Giorni+Util.formNum(8,primoModelloFabbricato),"");				
		}

		// Subclass hook, run after every row has been processed and before the cross-building day
		// checks.
		controlliParticolariFuoriCiclo();
        

		// Adds the last building's value; the list therefore always holds at least one entry.
		giorniPert.addElement(String.valueOf(giorniDeduzione5));
		// The cap is applied before the loop below, so each building's utilizzo 5 days are
		// compared against at most 365.
		if (TotGiorniAbitazionePrincipale>365) {
			DIA(d.getInf().CONFERMA,"1220",coordinateAbPrinc,"");				
			TotGiorniAbitazionePrincipale=365;
		}
		
		if (giorniPert.size()>0) {
			giorniDeduzione5=0;
			// Each building whose utilizzo 5 days exceed the principal-dwelling total gives 1221.
			// For example 200 days against a total of 150 raises it with the day count.
			for (String giornoDed: giorniPert) {
				giorniDeduzione5=Util.valoreDouble(giornoDed) ;
				if (giorniDeduzione5>TotGiorniAbitazionePrincipale)
					DIA(d.getInf().CONFERMA,"1221",quadro,Util.format(giorniDeduzione5),TotGiorniAbitazionePrincipale);

			}
		}

		getCalcolati().inserisci("tolleranzaTotale", tolleranzaTotale);
		
}


/**
 * Empty here; a subclass can override it to add checks that need the whole section.
 */
protected void controlliParticolariFuoriCiclo() {
	
}


/**
 * Checks one row's columns against each other and raises diagnostics without changing totals. Most
 * rules tie a column to a set of utilizzo codes. Rendita is required unless casi particolari is 3.
 * Days and percentage are required, except for utilizzo 16 and 17 where they are forbidden. Canone
 * is expected for utilizzo 3, 4, 8, 11, 12 and 14.
 */
protected void controlliRiga(String miaRiga, String mioModello) {

		// The same code 1016 is raised at different severities depending on the missing column.
		if (D(quadro+miaRiga+s_Rendita+mioModello)==0 && D(quadro+miaRiga+s_CasiPart+mioModello)!=3 ) {
            DIA(d.getInf().CONFERMA,"1016",quadro+miaRiga+s_Rendita+mioModello,"");			
		}

		if (D(quadro+miaRiga+s_Utilizzo+mioModello)==0) {
            DIA(d.getInf().BLOCCANTE_NO_BP,"1016",quadro+miaRiga+s_Utilizzo+mioModello,"");			
		}

		if (D(quadro+miaRiga+s_Giorni+mioModello)==0  
			&& D(quadro+miaRiga+s_Utilizzo+mioModello)!=16
			&& D(quadro+miaRiga+s_Utilizzo+mioModello)!=17 ) {
            DIA(d.getInf().BLOCCANTE_NO_BP,"1016",quadro+miaRiga+s_Giorni+mioModello,"");			
		}
		
		if (D(quadro+miaRiga+s_Giorni+mioModello)>0 
				&& (D(quadro+miaRiga+s_Utilizzo+mioModello)==16
				|| D(quadro+miaRiga+s_Utilizzo+mioModello)==17) ) {
            DIA(d.getInf().BLOCCANTE_NO_BP,"1667",quadro+miaRiga+s_Giorni+mioModello,"");			
	        }

         if (D(quadro+miaRiga+s_Percentuale+mioModello)==0 
        		 && D(quadro+miaRiga+s_Utilizzo+mioModello)!=16
        		 && D(quadro+miaRiga+s_Utilizzo+mioModello)!=17 ) {
             DIA(d.getInf().BLOCCANTE_NO_BP,"1016",quadro+miaRiga+s_Percentuale+mioModello,"");			
          }

			if (D(quadro+miaRiga+s_Percentuale+mioModello)>0 
					&& (D(quadro+miaRiga+s_Utilizzo+mioModello)==16
					|| D(quadro+miaRiga+s_Utilizzo+mioModello)==17) ) {
                   DIA(d.getInf().BLOCCANTE_NO_BP,"1668",quadro+miaRiga+s_Percentuale+mioModello,"");			
			        }

            // For example utilizzo 3 with canone 0 and casi particolari 0 gives 1214; casi
            // particolari 4 accepts the zero canone.
            if (D(quadro+miaRiga+s_Canone+mioModello)==0 && D(quadro+miaRiga+s_CasiPart+mioModello)!=4
				&& (  D(quadro+miaRiga+s_Utilizzo+mioModello)==3
					|| D(quadro+miaRiga+s_Utilizzo+mioModello)==4 
					|| D(quadro+miaRiga+s_Utilizzo+mioModello)==8 
					|| D(quadro+miaRiga+s_Utilizzo+mioModello)==11 
					|| D(quadro+miaRiga+s_Utilizzo+mioModello)==12
					|| D(quadro+miaRiga+s_Utilizzo+mioModello)==14)
				) {
          DIA(d.getInf().CONFERMA,"1214",quadro+miaRiga+s_Canone+mioModello,"");			
			}

            // Canone is allowed for utilizzo 18 in addition to the six codes that require it.
            if (D(quadro+miaRiga+s_Canone+mioModello)>0 
            		&& D(quadro+miaRiga+s_Utilizzo+mioModello)!=3
            		&& D(quadro+miaRiga+s_Utilizzo+mioModello)!=4 
            		&& D(quadro+miaRiga+s_Utilizzo+mioModello)!=8 
            		&& D(quadro+miaRiga+s_Utilizzo+mioModello)!=11
            		&& D(quadro+miaRiga+s_Utilizzo+mioModello)!=12
            		&& D(quadro+miaRiga+s_Utilizzo+mioModello)!=14
            		&& D(quadro+miaRiga+s_Utilizzo+mioModello)!=18
            		) {
                   DIA(d.getInf().CONFERMA,"1215",quadro+miaRiga+s_Canone+mioModello,"");			
            }

            
	  
      // Casi particolari 1 or 3 is accepted only together with utilizzo 9.
      if (D(quadro+miaRiga+s_Utilizzo+mioModello)!=9  
	          && (D(quadro+miaRiga+s_CasiPart+mioModello)==1 
	        		  || D(quadro+miaRiga+s_CasiPart+mioModello)==3) ) {
          DIA(d.getInf().CONFERMA,"1216",quadro+miaRiga+s_CasiPart+mioModello,"");			
      }
         
      // Casi particolari 4, 5 and 6 share one allowed utilizzo set (3, 4, 8, 11, 12, 14, 18) and
      // differ only in the code raised.
      if (D(quadro+miaRiga+s_CasiPart+mioModello)==4 
    		  && D(quadro+miaRiga+s_Utilizzo+mioModello)!=3
    		  && D(quadro+miaRiga+s_Utilizzo+mioModello)!=4 
    		  && D(quadro+miaRiga+s_Utilizzo+mioModello)!=8 
    		  && D(quadro+miaRiga+s_Utilizzo+mioModello)!=11
    		  && D(quadro+miaRiga+s_Utilizzo+mioModello)!=12
    		  && D(quadro+miaRiga+s_Utilizzo+mioModello)!=14
    	      && D(quadro+miaRiga+s_Utilizzo+mioModello)!=18
    	        ) {
          DIA(d.getInf().CONFERMA,"1203",quadro+miaRiga+s_CasiPart+mioModello,"");			
      }         
      
      
      if (D(quadro+miaRiga+s_CasiPart+mioModello)==5 
    		  && D(quadro+miaRiga+s_Utilizzo+mioModello)!=3
    		  && D(quadro+miaRiga+s_Utilizzo+mioModello)!=4 
    		  && D(quadro+miaRiga+s_Utilizzo+mioModello)!=8 
    		  && D(quadro+miaRiga+s_Utilizzo+mioModello)!=11
    		  && D(quadro+miaRiga+s_Utilizzo+mioModello)!=12
    		  && D(quadro+miaRiga+s_Utilizzo+mioModello)!=14
    	      && D(quadro+miaRiga+s_Utilizzo+mioModello)!=18
	  ) {
          DIA(d.getInf().CONFERMA,"1204",quadro+miaRiga+s_CasiPart+mioModello,"");			
      }
      
      if (D(quadro+miaRiga+s_CasiPart+mioModello)==6 
    		  && D(quadro+miaRiga+s_Utilizzo+mioModello)!=3 
    		  && D(quadro+miaRiga+s_Utilizzo+mioModello)!=4 
    		  && D(quadro+miaRiga+s_Utilizzo+mioModello)!=8 
    		  && D(quadro+miaRiga+s_Utilizzo+mioModello)!=11
    		  && D(quadro+miaRiga+s_Utilizzo+mioModello)!=12
    		  && D(quadro+miaRiga+s_Utilizzo+mioModello)!=14
    	      && D(quadro+miaRiga+s_Utilizzo+mioModello)!=18
	  ) {
          DIA(d.getInf().CONFERMA,"1205",quadro+miaRiga+s_CasiPart+mioModello,"");			
      }
      
     // The IMU column belongs on a building's first row; a continuation row carrying it gives
     // 1200.
     if (L(quadro+miaRiga+s_IMU+mioModello)>0 
    		 && L(quadro+miaRiga+s_Continuazione+mioModello)==1
    		 ) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1200",quadro+miaRiga+s_IMU+mioModello,"");			
		}

     // IMU without rendita (unless casi particolari is 3) or without utilizzo gives 1201.
     if (L(quadro+miaRiga+s_IMU+mioModello)>0 
    		 && ((L(quadro+miaRiga+s_Rendita+mioModello)==0 
     				&& L(quadro+miaRiga+s_CasiPart+mioModello)!=3) 
     			||(L(quadro+miaRiga+s_Utilizzo+mioModello)==0)
     		)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"1201",quadro+miaRiga+s_IMU+mioModello,"");			
		}
    
     
     // Only in assistance mode: a first row with rendita but no IMU value gives 1222.
     if (d.getInf().ASSISTENZA) {
     	if (L(quadro+miaRiga+s_IMU+mioModello)==0 
     		&& L(quadro+miaRiga+s_Continuazione+mioModello)==0
     		&& L(quadro+miaRiga+s_Rendita+mioModello)!=0 ) {
     		DIA(4,"1222",quadro+miaRiga+s_IMU+mioModello,"");			
     	}
     }

		// A present municipality code that ComuniProvincia.esisteCodCat rejects gives 1012, which
		// passes the code itself along.
		if (doc.dich.esisteCampo(quadro+miaRiga+s_Cod_Comune+mioModello)
			&& !ComuniProvincia.esisteCodCat(S(quadro+miaRiga+s_Cod_Comune+mioModello))){
	        DIA(16,"1012",quadro+miaRiga+s_Cod_Comune+mioModello,S(quadro+miaRiga+s_Cod_Comune+mioModello));			
		} 
		// The municipality code is mandatory on a building's first row only; continuation rows are
		// handled by 1208 and 1209 in liquidaComponente.
		if (!doc.dich.esisteCampo(quadro+miaRiga+s_Cod_Comune+mioModello) 
			&& L(quadro+miaRiga+s_Continuazione+mioModello)==0) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1207",quadro+miaRiga+s_Cod_Comune+mioModello,"");
		}
		
		// Subclass hook for extra row checks, run before the esenzione IMU check.
		controlliParticolari(miaRiga,mioModello);
		
		if (L(quadro+miaRiga+s_EsenzioneIMU+mioModello)>0 && L(quadro+miaRiga+s_Continuazione+mioModello)==1) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1226",quadro+miaRiga+s_EsenzioneIMU+mioModello,"");			
		}
		
}


/**
 * Empty here; a subclass can override it to add row checks.
 */
protected void controlliParticolari(String miaRiga, String mioModello) {
	
}


/**
 * Compares a computed amount with the value found under the same field key and adds the gap to
 * tolleranzaTotale. Other sections do nothing. For example field 1000 against computed 1003.4:
 * rounding gives 1003, the gap is 3, and with tolerance 3 no 1018 is raised because the test is
 * strictly greater.
 */
@Override
protected void controllaMoltiplicazione(String codice_campo, double calcolato, int rcErrore,int tolleranza) {

	// controllo eseguito solo per il quadro RB, con importo arrotondato
	if (quadro.equals("RB")) {
		calcolato=Math.round(calcolato);
		double differenza = Math.abs(L(codice_campo)-calcolato);
		tolleranzaTotale+=differenza;
		if (differenza>tolleranza) {
			DIA(rcErrore,"1018",codice_campo,S(codice_campo),calcolato);
				
		}
	} 
}


/**
 * Computes one row's rendita and canone, assigns them to income buckets and adds its days. Results
 * go only into instance fields and one ZB field, to be finished by liquidaFabbricato.
 */
protected void liquidaRiga(int indriga, int indmod) {
	
	if (indriga == 11 && indmod == 1) System.out.println("");
	
	double rendita=0;
	double canone=0;
	double renditaUtilizzoAgevolato = 0;
	double canoneUtilizzoAgevolato = 0;


	
	String modello = Util.formNum(8,indmod);
	String riga = Util.formNum(3,indriga);

	// Marks this row as the current end of the building, so liquidaFabbricato writes up to here.
	ultimaRigaFabbricato=indriga;
	ultimoModelloFabbricato=indmod;

	// Rendita scaled by the share of the year, the percentage and the revaluation. Example:
	// rendita 1000, 365 days, 50%, rivalutazione 105 gives 1000×365/365×0.5×1.05 = 525.
	rendita = D(quadro+riga+s_Rendita+modello)
			*D(quadro+riga+s_Giorni+modello)
			/365.0*D(quadro+riga+s_Percentuale+modello)/100.0*rivalutazione/100.0;
	 // Adjustments by utilizzo, using the 525 example: utilizzo 2 gives 700, 15 gives 367.5, 18
	 // gives 262.5, and 16 or 17 take the raw 1000. Utilizzo 9 with casi particolari 1 gives 0.
	 if (D(quadro+riga+s_Utilizzo+modello)==2) {
		rendita = rendita*4/3;
	} else if (D(quadro+riga+s_Utilizzo+modello)==9 
				&& D(quadro+riga+s_CasiPart+modello)==1) {
		rendita=0;
	} else if (D(quadro+riga+s_Utilizzo+modello)==15) {
		rendita=rendita*0.7;
	} else if (D(quadro+riga+s_Utilizzo+modello)==16
				|| D(quadro+riga+s_Utilizzo+modello)==17) {
		// utilizzi 16 e 17: rendita senza rapporto a giorni e percentuale
		rendita=D(quadro+riga+s_Rendita+modello);
	} else if (D(quadro+riga+s_Utilizzo+modello)==18) {
		rendita=rendita/2;
	}

	 // Casi particolari 6 zeroes rendita after every utilizzo adjustment.
	 if (D(quadro+riga+s_CasiPart+modello)==6) {
		rendita=0;
	} 
		

	// Utilizzo 1 and 5 go entirely to the principal-dwelling amount. Utilizzo 6 splits half and
	// half.
	if (L(quadro+riga+s_Utilizzo+modello)!=1
			&& L(quadro+riga+s_Utilizzo+modello)!=5) {
		if (L(quadro+riga+s_Utilizzo+modello)==6) {
			Reddito_Fabbricato_Abitazione_Principale += rendita /2;
		  // The exemption flag is read from the building's first row, not from this row.
		  if (L(quadro+Util.formNum(3,primaRigaFabbricato)+s_EsenzioneIMU+Util.formNum(8,primoModelloFabbricato))
				 ==1)
				Imponibile_Fabbricato_Tassazione_Ordinaria += rendita /2;
		  else 
			  Reddito_Fabbricato_Non_Assoggettato_aTassazione += rendita /2;
		} else if (L(quadro+riga+s_Utilizzo+modello)!=2
				&& L(quadro+riga+s_Utilizzo+modello)!=9
				&& L(quadro+riga+s_Utilizzo+modello)!=10
				&& L(quadro+riga+s_Utilizzo+modello)!=15) {
			// Of the remaining codes only 16 and 17 feed a bucket here. Others such as 3, 4 and 8
			// reach the taxable amount later through determinaImportiAffitto.
			if (L(quadro+riga+s_Utilizzo+modello)==16) {
			Imponibile_Fabbricato_Tassazione_Ordinaria += rendita ;
			} else if (L(quadro+riga+s_Utilizzo+modello)==17) {
				Reddito_Fabbricato_Non_Assoggettato_aTassazione += rendita ;
			}
		} else if  (L(quadro+Util.formNum(3,primaRigaFabbricato)+s_EsenzioneIMU+Util.formNum(8,primoModelloFabbricato))==1
					){
			Imponibile_Fabbricato_Tassazione_Ordinaria += rendita ;
		} else {
			Reddito_Fabbricato_Non_Assoggettato_aTassazione += rendita ;
		}	
	} else {
		Reddito_Fabbricato_Abitazione_Principale += rendita ;
	}
	
	
	// Writes the row's unrounded rendita into ZB under the same row and model.
	inserisciCampo("ZB"+riga+s_Imponibile+modello, rendita);

 	// Canone share follows the ownership percentage, except that casi particolari 5 takes the full
 	// canone. Example: canone 8000 at 50% gives 4000.
 	double percentualeCanone = D(quadro+riga+s_Percentuale+modello)/100.0;

 	if (D(quadro+riga+s_CasiPart+modello)==5 ){
 		percentualeCanone=1.0;
 	} 
 	
	canone = D(quadro+riga+s_Canone+modello)*percentualeCanone; 
 	// Returns 0 in this class, so canone is unchanged unless a subclass overrides it. Utilizzo 18
 	// never gets the deduction.
 	double limiteSpesa= calcolaLimiteSpesa(riga,modello);
 	
 	if (D(quadro+riga+s_Utilizzo+modello)!=18) {
 		canone=canone-limiteSpesa;
 	}
 	
	// Deduction cannot drive canone below zero, and casi particolari 6 zeroes it like rendita.
	if (canone < 0)
		canone=0;
	
	if (D(quadro+riga+s_CasiPart+modello)==6) {
		canone=0;
 	}

	 if (D(quadro+riga+s_Utilizzo+modello)==4 && D(quadro+riga+s_CasiPart+modello)==4   && canone==0 ) {
		TotaleCanoneEquoCanoneZero += rendita; 
		 
	 } 
    
    	 // utilizzi 8, 12 e 14: importi agevolati ridotti al 70%
    	 if (D(quadro+riga+s_Utilizzo+modello)!=8
    			 && D(quadro+riga+s_Utilizzo+modello)!=12
    			 && D(quadro+riga+s_Utilizzo+modello)!=14 ) {
    		 	renditaUtilizzoAgevolato = rendita;
    			canoneUtilizzoAgevolato = canone;
    	 } else {
			renditaUtilizzoAgevolato = rendita * 0.7;
			canoneUtilizzoAgevolato = canone * 0.7;

    	 }
    	 
//*** CEDOLARE SECCA ***
     	 if (I(quadro+riga+s_CedolareSecca+modello)==0) { 
	         // Without cedolare, utilizzo 11 and 12 go to the AbPrinc totals. Utilizzo 3, 4, 8, 14
	         // and 18 go to the ordinary totals. The other codes reach the ordinary totals only
	         // through the s_ImmobiliNonLocati test.
	         if (D(quadro+riga+s_Utilizzo+modello)!=3 
	        		 && D(quadro+riga+s_Utilizzo+modello)!=4 
	        		 && D(quadro+riga+s_Utilizzo+modello)!=8 
	        		 && D(quadro+riga+s_Utilizzo+modello)!=14
	        		 && D(quadro+riga+s_Utilizzo+modello)!=18) {
	         		if (	D(quadro+riga+s_Utilizzo+modello)!=11
	         				&& D(quadro+riga+s_Utilizzo+modello)!=12) {
	        			 
	        			if (s_ImmobiliNonLocati.equals("")) {
						    TotaleRenditaTassazioneOrdinaria += rendita; 
						    TotaleCanoneTassazioneOrdinaria += canone;
						    TotaleRenditaTassazioneOrdinariaAgevolata += renditaUtilizzoAgevolato;
						    TotaleCanoneTassazioneOrdinariaAgevolata += canoneUtilizzoAgevolato;
	        			}
	         		} else {
						TotaleRenditaAbPrincTassazioneOrdinaria += rendita; 
						TotaleCanoneAbPrincTassazioneOrdinaria += canone;
						TotaleRenditaAbPrincTassazioneOrdinariaAgevolata += renditaUtilizzoAgevolato;
						TotaleCanoneAbPrincTassazioneOrdinariaAgevolata += canoneUtilizzoAgevolato;  

	         		}
	         	 } else {
	     		    TotaleRenditaTassazioneOrdinaria += rendita; 
	     		    TotaleCanoneTassazioneOrdinaria += canone; 
				    TotaleRenditaTassazioneOrdinariaAgevolata += renditaUtilizzoAgevolato;
				    TotaleCanoneTassazioneOrdinariaAgevolata += canoneUtilizzoAgevolato;
	        	 }
	     	 } else {
	        // With cedolare the agevolato reduction is not used. Utilizzo 8, 11 and 12 have their
	        // own totals and every other code falls into the ordinary cedolare totals.
	        if (D(quadro+riga+s_Utilizzo+modello)==8) {
			    TotaleRenditaCedolareAgevolata += rendita; 
			    TotaleCanoneCedolareAgevolata += canone;
			    
	         } else if (D(quadro+riga+s_Utilizzo+modello)==11) {
		    		TotaleRenditaAbPrincCedolareOrdinaria += rendita; 
		    		TotaleCanoneAbPrincCedolareOrdinaria += canone;
			    } else if (D(quadro+riga+s_Utilizzo+modello)==12) {
		    		TotaleRenditaAbPrincCedolareAgevolata += rendita; 
		    		TotaleCanoneAbPrincCedolareAgevolata += canone;
			    } else {
				    TotaleRenditaCedolareOrdinaria += rendita; 
				    TotaleCanoneCedolareOrdinaria += canone;
			    }
	     }

	    // Flags are set only for rows without cedolare, matching the totals that
	    // determinaImportiAffitto reads.
	    if (I(quadro+riga+s_CedolareSecca+modello)==0) { 
	        if (D(quadro+riga+s_Utilizzo+modello)==4) {
		  		flagTipoCalcolo=Util.aggRc(flagTipoCalcolo,1);
		  	}
	        if (D(quadro+riga+s_Utilizzo+modello)==3 
	        		|| D(quadro+riga+s_Utilizzo+modello)==18) {
	            flagTipoCalcolo=Util.aggRc(flagTipoCalcolo,3);
	        }
	        if (D(quadro+riga+s_Utilizzo+modello)==8 
	        		|| D(quadro+riga+s_Utilizzo+modello)==14) {
	            flagTipoCalcolo=Util.aggRc(flagTipoCalcolo,4);
	        }

	        if (D(quadro+riga+s_Utilizzo+modello)==11 ) {
	        	flagTipoCalcoloAbPrinc=Util.aggRc(flagTipoCalcoloAbPrinc,1);
	        }
	        
	        if (D(quadro+riga+s_Utilizzo+modello)==12 ) {
	        	flagTipoCalcoloAbPrinc=Util.aggRc(flagTipoCalcoloAbPrinc,2);
	        }


	    } 
	           
        // Utilizzo 1 and 6 always count toward principal-dwelling days; 11 and 12 count only when
        // rendita is at least canone. Other codes add nothing here.
        if (D(quadro+riga+s_Utilizzo+modello)!=1 
	    		&& D(quadro+riga+s_Utilizzo+modello)!=6) {
        	if (D(quadro+riga+s_Utilizzo+modello)==11 || D(quadro+riga+s_Utilizzo+modello)==12) {
				    if  (rendita>=canone) {
				    	TotGiorniAbitazionePrincipale += D(quadro+riga+s_Giorni+modello);
				    }
			    	 if (TotGiorniAbitazionePrincipale>365) {
			    		 coordinateAbPrinc = quadro+riga+s_Giorni+modello;
			    	 }
		    } 
         } else {
        	 	TotGiorniAbitazionePrincipale += D(quadro+riga+s_Giorni+modello);
        	 	if (TotGiorniAbitazionePrincipale>365) {
   		    		 coordinateAbPrinc = quadro+riga+s_Giorni+modello;
        	 	}

        }
     	// Utilizzo 5 days are kept per building for the 1221 comparison in liquidaComponente.
     	if (D(quadro+riga+s_Utilizzo+modello)==5) {
     		giorniDeduzione5 += D(quadro+riga+s_Giorni+modello);
     	}

		giorni += D(quadro+riga+s_Giorni+modello);
  		
}


/**
 * Amount subtracted from each row's canone in liquidaRiga; zero here.
 */
protected double calcolaLimiteSpesa(String riga, String modello) {
	return 0;
}


/**
 * Clears every per-building accumulator and flag. TotGiorniAbitazionePrincipale, coordinateAbPrinc
 * and tolleranzaTotale are deliberately left out because they span the whole section.
 */
private void azzeraVariabiliFabbricato() {
	
	esisteUtilizzo16 = false;
	esisteUtilizzo17 = false;
	giorni=0;
	giorniDeduzione5=0;

	flagTipoCalcolo=0;
	flagTipoCalcoloAbPrinc=0;
	
	ultimaRigaFabbricato=0;
	ultimoModelloFabbricato=0;

	TotaleRenditaTassazioneOrdinaria = 0;
	TotaleCanoneTassazioneOrdinaria = 0;
	TotaleRenditaTassazioneOrdinariaAgevolata = 0;
	TotaleCanoneTassazioneOrdinariaAgevolata = 0;
	TotaleRenditaAbPrincTassazioneOrdinaria = 0;
	TotaleCanoneAbPrincTassazioneOrdinaria = 0;
	TotaleRenditaAbPrincTassazioneOrdinariaAgevolata = 0;
	TotaleCanoneAbPrincTassazioneOrdinariaAgevolata = 0;

	TotaleCanoneEquoCanoneZero = 0;
	
	TotaleRenditaCedolareOrdinaria = 0;
	TotaleCanoneCedolareOrdinaria = 0;
	TotaleRenditaCedolareAgevolata = 0;
	TotaleCanoneCedolareAgevolata = 0;
	TotaleRenditaAbPrincCedolareOrdinaria = 0;
	TotaleCanoneAbPrincCedolareOrdinaria = 0;
	TotaleRenditaAbPrincCedolareAgevolata = 0;
	TotaleCanoneAbPrincCedolareAgevolata = 0;

	Reddito_Fabbricato_Abitazione_Principale  = 0;
	Reddito_Fabbricato_Non_Assoggettato_aTassazione  = 0;
	Imponibile_Fabbricato_Tassazione_Ordinaria = 0;
	ImponibileFabbricatoCedolareAliquotaOrdinaria = 0;
	ImponibileFabbricatoCedolareAliquotaAgevolata = 0;
		
}



/**
 * Writes the ordinary-taxation and not-subject amounts of one row into quadroB and checks each
 * through controllaMoltiplicazione with the given tolerance.
 */
protected void inserisciImporti(String riga, String modello,  int tolleranza, long cedolare_21, long cedolare_19, long tassazione_ordinaria,
		long abitazione_principale, long immobili_non_locati) {

	String codice = quadroB+riga+s_Imponibile+modello;	
	inserisciCampo(codice, tassazione_ordinaria);
	controllaMoltiplicazione(codice, tassazione_ordinaria, d.getInf().CONFERMA, tolleranza);
	
	codice = quadroB+riga+s_ImmobiliNonLocati+modello;	
	inserisciCampo(codice, immobili_non_locati);
	controllaMoltiplicazione(codice, immobili_non_locati, d.getInf().CONFERMA, tolleranza);

}




/**
 * Adds the rental part of the taxable amount according to flagTipoCalcolo. Example with rendita
 * 525 and canone 4000: flag 3 adds max(525, 4000) = 4000. Flag 4 compares the full totals but adds
 * the agevolato canone, 2800. Flag 1 adds the canone.
 */
protected void determinaImportiAffitto(){
	// With no canone and flag at most 1, the equo-canone-zero rendita becomes the taxable amount,
	// but only when no other bucket received anything.
	if (TotaleCanoneTassazioneOrdinaria == 0  && flagTipoCalcolo<=1) {
		if (TotaleCanoneEquoCanoneZero>0 
				&& Imponibile_Fabbricato_Tassazione_Ordinaria==0 
				&& Reddito_Fabbricato_Abitazione_Principale==0 
				&& Reddito_Fabbricato_Non_Assoggettato_aTassazione==0) {
			Imponibile_Fabbricato_Tassazione_Ordinaria=TotaleCanoneEquoCanoneZero;
		}	 
	} else if (flagTipoCalcolo == 4) {

    	if (TotaleRenditaTassazioneOrdinaria >= TotaleCanoneTassazioneOrdinaria) {
    		Imponibile_Fabbricato_Tassazione_Ordinaria+=TotaleRenditaTassazioneOrdinariaAgevolata;

    	} else {
    		Imponibile_Fabbricato_Tassazione_Ordinaria+=TotaleCanoneTassazioneOrdinariaAgevolata;
    	}
    
	} else if ( flagTipoCalcolo == 3) {
		Imponibile_Fabbricato_Tassazione_Ordinaria+=Math.max(TotaleRenditaTassazioneOrdinaria, TotaleCanoneTassazioneOrdinaria);
	
 	} else if ( flagTipoCalcolo == 1) {
 		Imponibile_Fabbricato_Tassazione_Ordinaria += TotaleCanoneTassazioneOrdinaria;
	}

}



/**
 * Closes one building. It finishes the taxable amount, rounds every bucket and walks all rows of
 * the building, and it must run before azzeraVariabiliFabbricato. The parameters shadow the fields
 * of the same name.
 */
protected void liquidaFabbricato(int primaRigaFabbricato, int primoModelloFabbricato) {
	
	determinaImportiAffitto();
	
	long cedolare_21 = Math.round(ImponibileFabbricatoCedolareAliquotaOrdinaria);
	long cedolare_19 = Math.round(ImponibileFabbricatoCedolareAliquotaAgevolata);
	long tassazione_ordinaria = Math.round(Imponibile_Fabbricato_Tassazione_Ordinaria);
	long abitazione_principale = Math.round(Reddito_Fabbricato_Abitazione_Principale);
	long immobili_non_locati = Math.round(Reddito_Fabbricato_Non_Assoggettato_aTassazione);
	
	// A single-row building is checked with tolerance 3 and a multi-row one with 5, since its
	// total gathers several rounded row values.
	int tolleranza = 5;
	
	if (primoModelloFabbricato == ultimoModelloFabbricato
	&& primaRigaFabbricato == ultimaRigaFabbricato) {
		tolleranza = 3;
	} else {
		
		// In a multi-row building, utilizzo 16 or 17 gives 1258 on the first row's utilizzo field.
		if (esisteUtilizzo16)
		 DIA(d.getInf().CONFERMA, "1258" , quadro+Util.formNum(3,primaRigaFabbricato)+s_Utilizzo+Util.formNum(8,primoModelloFabbricato), "");
		
		if (esisteUtilizzo17)
			 DIA(d.getInf().CONFERMA, "1258" , quadro+Util.formNum(3,primaRigaFabbricato)+s_Utilizzo+Util.formNum(8,primoModelloFabbricato), "");
	}
	
	// Walks from the building's first row to its last row across models. Example: ultimaRiga 6,
	// building from row 4 of model 1 to row 2 of model 2, with primaRiga 1. The walk covers rows 4
	// to 6 of model 1, then rows 1 and 2 of model 2.
	for (int m = primoModelloFabbricato; m <= ultimoModelloFabbricato; m++) {
		String modello = Util.formNum(8,m);
		
		int _primaRigaFabbricato = primaRigaFabbricato;
		int _ultimaRigaFabbricato = ultimaRiga;
		
		if ( m != primoModelloFabbricato )
			_primaRigaFabbricato = primaRiga;
		
		if ( m == ultimoModelloFabbricato )
			_ultimaRigaFabbricato =  ultimaRigaFabbricato;
		
		for (int indriga=_primaRigaFabbricato;indriga<=_ultimaRigaFabbricato;indriga++) {
			
			String riga = Util.formNum(3,indriga);

			// Only the first row gets the building totals and the tolerance. Every later row is
			// written with zeros and checked with tolerance 0, so any nonzero declared value there
			// raises 1018 for RB.
			inserisciImporti(riga, modello, tolleranza, cedolare_21, cedolare_19, tassazione_ordinaria, abitazione_principale, immobili_non_locati);
			cedolare_21 = 0;
			cedolare_19 = 0;
			
			tassazione_ordinaria = 0;
			abitazione_principale = 0;
			immobili_non_locati = 0;
			tolleranza = 0;			
		}
	}
}
}
