/*
 * Validates the residence section of a natural-person return and derives the aliquota values from
 * the cadastral codes. Field codes are read with leggiRisorse during field initialisation. These
 * initialisers run after super(...), so the inherited comuneResidenza and frazioneResidenza must
 * be set by then. liquidaComponente checks the residence groups unless codiceCarica is 2. It then
 * checks the date of change and the three municipality groups, writing RV009 and RV017 column 003.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2013.AliquoteBean;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.ResidenzaPF;

public class ResidenzaPFContribuente extends ResidenzaPF{
	private String dataVariazioneResidenza = leggiRisorse("dataVariazioneResidenza");
	private String casellaResidenza = leggiRisorse("casellaResidenza");
    
	private String comune_0101_anno_imposta = leggiRisorse("comune_0101_anno_imposta");
    private String provincia_0101_anno_imposta = leggiRisorse("provincia_0101_anno_imposta");
    private String codcat_0101_anno_imposta = leggiRisorse("codcat_0101_anno_imposta");
    private String comune_3112_anno_imposta = leggiRisorse("comune_3112_anno_imposta");
     private String provincia_3112_anno_imposta = leggiRisorse("provincia_3112_anno_imposta");
     private String codcat_3112_anno_imposta = leggiRisorse("codcat_3112_anno_imposta");
     private String comune_0101_anno_presentazione = leggiRisorse("comune_0101_anno_presentazione");
     private String provincia_0101_anno_presentazione = leggiRisorse("provincia_0101_anno_presentazione");
    private String codcat_0101_anno_presentazione = leggiRisorse("codcat_0101_anno_presentazione");

    private String codicePaeseEstero = leggiRisorse("codicePaeseEstero");
    private String codiceCarica = leggiRisorse( "codiceCarica" );
    
	/**
	 * These two resources must hold bare numbers; otherwise Integer.parseInt throws
	 * NumberFormatException while the object is being built.
	 */
	private int inizioResEstero = Integer.parseInt( leggiRisorse("inizioResEstero") );
    private int fineResEstero = Integer.parseInt( leggiRisorse("fineResEstero") );
	/**
	 * Drops the one-character prefix of the inherited codes to get the numeric bounds of the B
	 * range scanned later: B120 gives 120.
	 */
	private int inizioResidenza = Integer.parseInt( comuneResidenza.substring(1, comuneResidenza.length()) );
	private int fineResidenza = Integer.parseInt( frazioneResidenza.substring(1, frazioneResidenza.length()) );
	
	public ResidenzaPFContribuente(ContenutoDocumento doc, String quadro, String file) {
		super(doc, quadro, file);
	}
	
	protected void liquidaComponente( ){
        /***************************
         * RESIDENZA PERSONA FISICA
         ***************************/
        
        // Solo se il codice carica è diverso da 2
		if ( L(codiceCarica) != 2 )
        {
			// Set when the date of change or the residence box is present; it decides which group
			// of fields may be filled.
			boolean variazioneAnagrafica_primaDich = false;
            // solo variazioni anagrafiche tra inizio anno imposta e consegna della dichiarazione per capire quale gruppo di 
            //campi deve essere presente nel quadro
            // se la data variazione residenza anagrafica è compilata o il cambio di residenza da estero è stata selezionata
            // allora ho variazione di residenza anagrafica prima della presentazione della dichiarazione
            if (doc.esisteCampo(dataVariazioneResidenza) || doc.esisteCampo(casellaResidenza) )
            	variazioneAnagrafica_primaDich = true;
                                    
            // Without a change, each present B field from inizioResidenza to fineResidenza raises
            // its own 4529.
            if (!variazioneAnagrafica_primaDich)
            { 
            	// controllo che il gruppo di campi per variazioni anagrafiche in corso d'anno di imposta non sia presente
                for( int i = inizioResidenza; i <= fineResidenza; i++ )
                {
                    String codice = "B" + i;
                    if ( doc.esisteCampo(codice) )
                             DIA( Costanti.BLOCCANTE_NO_BP, "4529", "XX" + codice, S(codice) );
                }
            }
            else
            {
                // controllo la compilazione del gruppo di campi per la residenza
                controllaResidenza();
                // residenza
                String codice = indirizzoResidenza;
                // se non è stata indicata la residenza all'estero controllo che deve essere compilata
                if (!Util.esisteAlmenoUnCampo( doc.recB, inizioResEstero, fineResEstero ))
                {
                	// The address is required (1016) only when no field from inizioResEstero to
                	// fineResEstero is filled. A municipality equal to the address text raises
                	// confirmation 1012.
                	if ( S(codice).length() == 0 )
                        DIA( Costanti.BLOCCANTE_NO_BP, "1016", "XX" + codice, "" );
                    if ( S(comuneResidenza).length() != 0 )
                    	if ( ( S(indirizzoResidenza).length() != 0 ) && ( S(comuneResidenza).equals(S(indirizzoResidenza) ) ) )
                    		DIA( Costanti.CONFERMA, "1012", "XX" + codice, S(codice) );
                }
                else
                {	
                	// With foreign residence, a zero country code raises 1016.
                	if (L(codicePaeseEstero) == 0)
                		DIA( Costanti.BLOCCANTE_NO_BP, "1016", "XX" + codicePaeseEstero, "" );
                }
            }
        }
            	
            // data variazione residenza
            // 2 - La data deve essere compresa tra l'inizio dell'anno di riferimento e la fine dell'anno di presentazione.
            String codice = dataVariazioneResidenza;
            // Bounds are built as ddmm plus a year, the same layout compared against
            // dataVariazioneResidenza below.
            if ( (doc.esisteCampo(codice) ) && 
                 !Util.isData1compresatraData2eData3( S(codice),
                         					  "0101" + Costanti.ANNO_RIFERIMENTO, 
                         					  "3112" + Costanti.ANNO_PRESENTAZIONE) )
                DIA( Costanti.BLOCCANTE_NO_BP, "1012", "XX" + codice, S(codice) );
                          
            // Comune
            codice = comune_0101_anno_imposta;
            // This and every later check sit outside the codiceCarica test, so they also run when
            // codiceCarica is 2.
            if ( S(codice).length() == 0 )
                DIA( Costanti.BLOCCANTE_NO_BP, "1016", "XX" + codice, "" );
                
            //Provincia
            codice = provincia_0101_anno_imposta;
            // A province of EE raises 1012 here, as in the two later groups.
            if ( S(codice).length() == 0 )
                DIA( Costanti.BLOCCANTE_NO_BP, "1016", "XX" + codice, "", "" );
            else if ( S(codice).equals("EE") )
                DIA( Costanti.BLOCCANTE_NO_BP, "1012", "XX" + codice, S(codice) );
      
            //Codcat
            double aliquota = 0;
            // Both values stay 0 when the code is empty or unknown. aliquotaAcconto can be
            // overwritten by the later groups, so the last valid group decides RV017.
            double aliquotaAcconto = 0;
            codice = codcat_0101_anno_imposta;
            if ( S(codice).length() == 0 )
                DIA( Costanti.BLOCCANTE_NO_BP, "1016", "XX" + codice, "" );
            else  
            {
            	AliquoteBean aliqBean = getAliquota(S(codice));
                
            	// getAliquota marks an unknown code with -1 in aliquote; the rates then stay 0.
            	if ( aliqBean.aliquote != -1 ) 
            	{
            		aliquota = aliqBean.aliquote;
                	aliquotaAcconto = aliqBean.aliquotaAcconto;
                } 
                else
                	DIA( Costanti.BLOCCANTE_NO_BP, "1012", "XX" + codice, S(codice) );
               
                // per inserire l'asterisco nel caso di aliquota zero
                if ( aliquota == 0D )
                	inserisciCampo( "XV00900100000001", "*" );
                else
                	inserisciCampo( "XV00900100000001", "" );        	
                    
                // Written with a comma separator, so 0.8 becomes "0,8". A zero value, including an
                // unknown code, sets XV009 to "*"; any other value blanks XV009.
                inserisciCampo( "RV00900100000001", String.valueOf(aliquota).replace('.', ',') );
            }
         
            //Comune al 31/12 dell'anno di imposta
            if ( Util.esisteAlmenoUnCampo( doc.recB, Integer.parseInt(comune_3112_anno_imposta.substring(1)), 
            							   Integer.parseInt(codcat_3112_anno_imposta.substring(1)) ) )
            {
            	// The 31 December group is checked only when a field between its comune and codcat
            	// codes is filled. Its lookup updates only aliquotaAcconto.
            	codice = comune_3112_anno_imposta;
                if ( S(codice).length() == 0 )
                    DIA( Costanti.BLOCCANTE_NO_BP, "1016", "XX" + codice, "" );
                
                //Provincia
                codice = provincia_3112_anno_imposta;
                if ( S(codice).length() == 0 )
                    DIA( Costanti.BLOCCANTE_NO_BP, "1016", "XX" + codice, "", "" );
                else if ( S(codice).equals("EE") )
                    DIA( Costanti.BLOCCANTE_NO_BP, "1012", "XX" + codice, S(codice) );
                
                //Codcat
                codice = codcat_3112_anno_imposta;
                if ( S(codice).length() == 0 )
                    DIA( Costanti.BLOCCANTE_NO_BP, "1016", "XX" + codice, "" );
                
                AliquoteBean aliqBean = getAliquota(S(codice));
                if ( aliqBean.aliquote != -1 ) 
                	aliquotaAcconto = aliqBean.aliquotaAcconto;
                else
                	DIA( Costanti.BLOCCANTE_NO_BP, "1012", "XX" + codice, S(codice) );
               
            }
            
            // solo se è compilato il gruppo di campi del comune all'01/01 dell'anno di presentazione
            if ( Util.esisteAlmenoUnCampo( doc.recB, Integer.parseInt(comune_0101_anno_presentazione.substring(1)), 
            							   Integer.parseInt(codcat_0101_anno_presentazione.substring(1)) ) )
            {
                // Comune
                codice = comune_0101_anno_presentazione;
                if ( S(codice).length() == 0 )
                    DIA( Costanti.BLOCCANTE_NO_BP, "1016", "XX" + codice, "" );
                
                //Provincia
                codice = provincia_0101_anno_presentazione;
                if ( S(codice).length() == 0 )
                    DIA( Costanti.BLOCCANTE_NO_BP, "1016", "XX" + codice, "", "" );
                else if ( S(codice).equals("EE") )
                    DIA( Costanti.BLOCCANTE_NO_BP, "1012", "XX" + codice, S(codice) );
                
                //Codcat
                codice = codcat_0101_anno_presentazione;
                if ( S(codice).length() == 0 )
                    DIA( Costanti.BLOCCANTE_NO_BP, "1016", "XX" + codice, "" );
                
                // Runs after the 31 December group, so a valid code here replaces its
                // aliquotaAcconto.
                AliquoteBean aliqBean = getAliquota(S(codice));
                if ( aliqBean.aliquote != -1 ) 
                	aliquotaAcconto = aliqBean.aliquotaAcconto;
                else
                	DIA( Costanti.BLOCCANTE_NO_BP, "1012", "XX" + codice, S(codice) );
               
            }
            // Written every time, even when no group gave a valid code: 0.0 becomes "0,0".
            inserisciCampo( "RV01700300000001", String.valueOf(aliquotaAcconto).replace('.', ',') );
            
            // con la data variazione residenza 0211 vanno compilati i campi del comune all'01/01 dell'anno di presentazione
            if ( S(dataVariazioneResidenza).equals("0211"+Costanti.ANNO_RIFERIMENTO) )                	
        	{
        		// When dataVariazioneResidenza equals 0211 followed by ANNO_RIFERIMENTO, each
        		// missing filing-year field raises its own 4530.
        		codice = comune_0101_anno_presentazione;
        		if (!doc.esisteCampo( codice ) )
                    DIA( 4, "4530", "XX" + codice, S(codice) );
        		
        		codice = provincia_0101_anno_presentazione;
        		if (!doc.esisteCampo( codice ) )
                    DIA( 4, "4530", "XX" + codice, S(codice) );
        		
        		codice = codcat_0101_anno_presentazione;
        		if (!doc.esisteCampo( codice ) )
                    DIA( 4, "4530", "XX" + codice, S(codice) );
        	}

	}
	
}
