package it.zallavo.entrate.sco.modRPF2019.web;

/**
 * Shared keys and field lists for the RPF web layer; interface fields are implicitly public static
 * final, and the array fields stay mutable through their elements.
 */
public interface CostantiWeb 
{
	//CAMPI IN COMUNE RPFA RPFC RPFI
	String TIPOMODELLO = "TIPOMODELLO";
	
	/**
	 * Model type codes; RPFAC and RPFAI pair RPFA with RPFC and RPFI respectively.
	 */
	String CONGIUNTA = "CONGIUNTA";
	String RPF = "RPF";
	String RPFA = "RPFA";
	String RPFC = "RPFC";
	String RPFI = "RPFI";
	String RPFD = "RPFD";
	String RPFAC = "RPFAC";
	String RPFAI = "RPFAI";
	String CONIUGE = "CONIUGE";
	/** Prima riga della sezione II del quadro RM */
	int primaRigaRMSezII = 3;
	/** Ultima riga della sezione II del quadro RM */
	int ultimaRigaRMSezII = 7;
	/** Lista dei campi da mantenere del quadro RM nella assistenza */
	String[] blackListCampiRMAggiuntivo = { 
			/* perditeDaPartecipazioni */
			"RM008001", "RM008002","RM008003","RM008004",                        	
            /* imposteEstere */
			"RM009001", "RM009002",                                				
            /* erarioTrattenuteDiverse */
            "RM010001","RM010002", "RM010003", "RM010004", "RM010005",          
            /* erarioAltriVersamenti */
            "RM011001","RM011002", "RM011003", "RM011004", "RM011005",          	
            /* addizionaleComunaleTrattenuteDiverse */
            "RM026001","RM026002",                                              
            /* addizionaleComunaleAcconti */
            "RM030001","RM030002","RM030003",                                   
            /* Dettaglio redditi terreni */
            "RM001007","RM002007", "RM003005","RM004005",                       
            /* Dettaglio redditi fabbricati */
            "RM005005","RM006005","RM007005",                                   
            /* interessiPagatiFinanziamento */
            "RM015001",
            /* societaDiLucroPerdite*/
            "RM015001"};

	/** Lista dei quadri da mantenere nella assistenza */
	String blackListQuadriAggiuntivo[] = {"FA",
											"RA",
											"RB",
											"RC",
											"CR",
											"RP",
											"RL",
											"AC",
											"CS",
											"RN",
											"LC",
											"RV"
	}; 
	
	   /////////////////////////
	   ////// SCELTA 8
	   /////////////////////////
	   
	/** Colonne da controllare in assistenza */
	String [] scelte8={"B71","B72","B73","B74","B75","B76","B77","B78","B79","B80","B81","B82","B83","B85"}; 
	/** Colonna senza scelta */
    String noScelte8= "B84";
    
    /////////////////////////
    ////// SCELTA 5
 	/////////////////////////
    
    
	/** Colonne da controllare in assistenza */
    String [] scelte5={"B88","B89","B90","B91","B92","B93","B94","B95","B96","B97","B98","B99","B101"}; 
	/** Colonna senza scelta */
    String noScelte5= "B100";
    
    /////////////////////////
    ////// SCELTA 2
 	/////////////////////////
    
    
	/** Colonne da controllare in assistenza */
    String [] scelte2={"B103","B104","B106"}; 
	/** Colonna senza scelta */
    String noScelte2= "B105";
	
	/** Colonna da controllare in assistenza per la dichiarazione correttiva */
	String presenzaCorrettiva = "B021";
	
	/** Colonne da controllare in assistenza per la dichiarazione integrativa */
	String []presenzaIntegrativa = {"B022","B023"};
	
	/** Colonna della posizione correttiva/integrativa */
	String posizioneCorrettivaIntegrativa = "B19";
    

}
