package it.zallavo.entrate.sco.mod7702016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Checks one payment row of quadro ST or SV; field keys are quadro + three-digit row + three-digit
 * column + eight-digit module, e.g. "ST" + "004" + "011" + "00000002".
 */
public class RigaVersamentiSostituti770 extends Riga{
	
	protected int sez;
	protected String tipo_mod;
	
	String codice;
	/**
	 * Initialised from the inherited nRiga when the instance is built, so a later change to nRiga
	 * does not update this key part.
	 */
	String Riga = Util.formNum(3, nRiga);
	String Modulo = Util.formNum(8, nMod);	
	
	/**
	 * Column 001 (period) is shared by every section; the other columns stay empty until
	 * liquidaComponente assigns them.
	 */
	String colPer = "001";
	String colPlus = "";
	String colRit_impSost = "";
	String colCrediti_recup = "";
	String colImp_scomp = "";
	String colVers_ecc = "";
	String colCrediti_scomp = "";
	String colImp_vers = "";
	String colInt = "";
	String colRavv = "";
	String colNote = "";
	String colCod_trib = "";
	String colTes = "";
	String colCodice_regione = "";
	String colData = "";
	
	
	
	protected void liquidaComponente(){
		
		/**
		 *Controlli Quadro ST ed SV
		 * 
		 */
		String dgn="";
		int anno_prec=0;
		int anno_sup=0;
		
		// Outside ST and SV both bounds stay 0, so any year other than 0 fails the range check.
		if(quadro.equals("ST") || quadro.equals("SV")){
			anno_prec=2015;
			anno_sup=2015;
		}
		
		if(quadro.equals("ST") || quadro.equals("SV")){
			colRit_impSost = "002";
			colImp_scomp = "004";
			colVers_ecc = "005";
			colCrediti_scomp = "006";
			colImp_vers = "007";
			colInt = "008";
			colRavv = "009";
			colNote = "010";
			colCod_trib = "011";
			colTes = "012";
			colData = "014";
		}
		// Section 1 has a recovered-credits column 003, section 3 shifts the withheld tax to 003
		// and puts capital gains in 002; all other columns keep the shared numbering.
		if(quadro.equals("ST") && sez==1){
			colCrediti_recup = "003";
		}
		if(quadro.equals("ST") && sez==2){
			colCodice_regione = "013";
		}
		if(quadro.equals("ST") && sez==3){
			colPlus = "002";
			colRit_impSost = "003";
		}
		
		//CONTROLLI DEI CAMPI NOTA
		String noteAll = "";
		if(quadro.equals("ST") && tipo_mod.equals("77S") && sez==1){
			noteAll = "ABCDEKLNQSTUVZ";
		}
		if(quadro.equals("ST") && sez==2){
			noteAll = "BDEKLNQSUZ";
		}
		if(quadro.equals("SV")){
			noteAll = "BDEKLNQSUZ";
		}
		// The 770 checks run after the 77S one and overwrite noteAll; if no branch matches,
		// noteAll stays empty and any non-"0" note fails.
		if(quadro.equals("ST") && tipo_mod.equals("770") && sez==1){
			noteAll = "ABCDEGHKLNQRSTUVWZ";
		}
		if(quadro.equals("ST") && tipo_mod.equals("770") && sez==3){
			noteAll = "ABCDEGHKLNQRSTUVWYZ";
		}
		
		//NOTA
		String note = S((quadro)+(Riga)+(colNote)+(Modulo));
		// "0" is treated as an absent note and skips the allowed-letter check.
		if(!note.equals("0")){
			if(!verificaUguaglianza(note, noteAll,false)){
				DIA(d.getInf().BLOCCANTE_NO_BP,"1012",(quadro)+(Riga)+(colNote)+(Modulo),note,"");  
			}
				
		}
		
		//ANNO DI IMPOSTA
		codice = (quadro)+(Riga)+(colPer)+(Modulo);
		
		//Verifico che il periodo sia presente
		if(!doc.dich.esisteCampo(codice)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,S(codice));
		}else{
			//Verifico che il periodo abbia 6 caratteri
			if(S(codice).trim().length()!=6 || !Util.isNumericoAssoluto(S(codice).trim())){
				DIA(d.getInf().BLOCCANTE_NO_BP,"1050",codice,S(codice));
			}else{
				//Verifico che il mese sia numerico da 1 a 12
				int mese = Integer.parseInt(S(codice).trim().substring(0, 2));
				if(mese <1 || mese > 12){
					DIA(d.getInf().BLOCCANTE_NO_BP,"1050",codice,S(codice));
				}
					
				//Verifico che l'anno vada dall'anno precedente al modello di riferimento all'anno del modello di riferimento 
				int anno = Integer.parseInt(S(codice).trim().substring(2, 6));
				if(anno < anno_prec || anno > anno_sup)
					DIA(d.getInf().BLOCCANTE_NO_BP,"1050",codice,S(codice));
				
				if(quadro.equals("ST") && sez==1){//Sezione ST
					//Con nota A, B, D o E oppure codice tributo 1713 il periodo deve essere 122015
					boolean isNotaAoBoDoEoM = verificaUguaglianza(S((quadro)+(Riga)+(colNote)+(Modulo)),"ABDE",true);
					boolean tribIs1713 = S((quadro)+(Riga)+(colCod_trib)+(Modulo)).equals("1713");
					if((isNotaAoBoDoEoM || tribIs1713) && L(codice)!=122015)
						DIA(d.getInf().BLOCCANTE_NO_BP,"6140",codice,S(codice));
				}
				if(quadro.equals("SV") ||(quadro.equals("ST") && sez==2)){//Sezione SV
					if(anno!=2015)
						DIA(d.getInf().BLOCCANTE_NO_BP,"6141",codice,S(codice));									
				}
			}
		}
		
		//RECUPERO DELLE RITENUTE NON VERSATE; SOMME VERSATE ECCEDENTI; CREDITI DI IMPOSTA
		//Con nota K le colonne 4, 5 e 6 non devono essere compilate
		if((quadro.equals("ST") && (sez==1 ||sez==2)) || (quadro.equals("SV"))){
			// With note K, columns 4, 5 and 6 must be absent, not merely zero: presence alone
			// raises 6142.
			if(verificaUguaglianza(S((quadro)+(Riga)+(colNote)+(Modulo)),"K",true)){
				codice = (quadro)+(Riga)+(colImp_scomp)+(Modulo);
				if(doc.dich.esisteCampo(codice)){
					DIA(d.getInf().BLOCCANTE_NO_BP,"6142",codice,S(codice));
				}
				codice = (quadro)+(Riga)+(colVers_ecc)+(Modulo);
				if(doc.dich.esisteCampo(codice)){
					DIA(d.getInf().BLOCCANTE_NO_BP,"6142",codice,S(codice));  
				}
				codice = (quadro)+(Riga)+(colCrediti_scomp)+(Modulo);
				if(doc.dich.esisteCampo(codice)){
					DIA(d.getInf().BLOCCANTE_NO_BP,"6142",codice,S(codice));
				}
								
			}	
				
		}
		
		//COD CODICE TRIBUTO
		int rc=0;
		codice = (quadro)+(Riga)+(colCod_trib)+(Modulo);
		if(!doc.dich.esisteCampo(codice)){
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,S(codice));
		}else{
			//CONTROLLO SULLA LUNGHEZZA DEL CAMPO -->1452
			//LUN 4
			if(S(codice).length()!=4){
				DIA(d.getInf().BLOCCANTE_NO_BP,"1452",codice,S(codice));
			}else{		
				//CONTROLLO CONTENUTO DEL CAMPO(CODICI DEI TRIBUTI --> ALPHA(TABELLA))-->1462
				rc=Util.aggRc(rc,controllaCodiciTributo(S(codice)));
			}
		}
		
		// SEZIONE III --> L'importo indicato nella colonna 3 non puo' essere superiore a quello della colonna 2
		if(sez==3){
			codice = (quadro)+(Riga)+(colRit_impSost)+(Modulo);
			double imposta = D(codice);
			// The 0.1 margin tolerates rounding: 100.05 against 100.00 passes, 100.20 raises 6143.
			if(imposta>D((quadro)+(Riga)+(colPlus)+(Modulo))+0.1)
				DIA(d.getInf().BLOCCANTE_NO_BP,"6143",codice,S(codice),D((quadro)+(Riga)+(colPlus)+(Modulo)));						
		}
		
		//Salvo nota L, la somma delle colonne 2 e 3 non deve essere inferiore alla somma delle colonne 4, 5 e 6
		//(importi arrotondati alla seconda cifra decimale)
		if(!verificaUguaglianza(S((quadro)+(Riga)+(colNote)+(Modulo)),"L",true)){
			if(sez==3)
				dgn="6144";
			else
				dgn="6145";
			
			// Outside section 1 colCrediti_recup is empty, so the key has no column part and the
			// read value is added as column 3.
			double somma2e3 = Util.arrotondaDecimali((D((quadro)+(Riga)+(colRit_impSost)+(Modulo)) + (D((quadro)+(Riga)+(colCrediti_recup)+(Modulo)))),2);
			double somma4e5e6= Util.arrotondaDecimali(D((quadro)+(Riga)+(colImp_scomp)+(Modulo)) + D((quadro)+(Riga)+(colVers_ecc)+(Modulo)) + D((quadro)+(Riga)+(colCrediti_scomp)+(Modulo)),2);
			// Example: 100.00 against 100.05 passes, 100.00 against 100.20 raises the error.
			if(somma2e3+0.1<somma4e5e6)
				DIA(d.getInf().BLOCCANTE_NO_BP,dgn,(quadro)+(Riga)+(colRit_impSost)+(Modulo),Util.format(somma2e3),somma4e5e6);
		}
			
			
		//Con nota K deve essere compilata la colonna 1 del primo rigo del modulo
		boolean notaK = verificaUguaglianza(S((quadro)+(Riga)+(colNote)+(Modulo)),"K",true);
		
		// Row 001 column 001 of the same module must exist, whatever row carries note K.
		if(notaK && !doc.dich.esisteCampo(quadro+"001"+"001"+Modulo))
			DIA(d.getInf().BLOCCANTE_NO_BP,"6146",(quadro)+(Riga)+(colNote)+(Modulo),note,"");
		
		//Data di versamento indicata con importo versato pari a zero
		if((quadro.equals("ST") || quadro.equals("SV")) && D((quadro)+(Riga)+(colImp_vers)+(Modulo))==0 && doc.dich.esisteCampo((quadro)+(Riga)+(colData)+(Modulo)) )
			DIA(d.getInf().BLOCCANTE_NO_BP,"6147",(quadro)+(Riga)+(colImp_vers)+(Modulo),S((quadro)+(Riga)+(colImp_vers)+(Modulo)),"");
		
		
		///Check colonna 8 - interessi
		//Gli interessi non possono superare l'importo versato
		if(D((quadro)+(Riga)+(colInt)+(Modulo))>D((quadro)+(Riga)+(colImp_vers)+(Modulo))+0.1){
			// Again allows a 0.1 margin, e.g. interest 50.05 on 50.00 paid passes.
			DIA(d.getInf().BLOCCANTE_NO_BP,"6148",(quadro)+(Riga)+(colInt)+(Modulo),S((quadro)+(Riga)+(colInt)+(Modulo)),D((quadro)+(Riga)+(colImp_vers)+(Modulo)));
		}
			

		//Colonna tesoreria compilata con campo B2 non numerico
		if(!Util.isNumericoAssoluto(S("B2").trim()) && doc.dich.esisteCampo((quadro)+(Riga)+(colTes)+(Modulo)))
			DIA(d.getInf().BLOCCANTE_NO_BP,"6149",(quadro)+(Riga)+(colTes)+(Modulo),S((quadro)+(Riga)+(colTes)+(Modulo)),"");
		
		//Importo versato senza data di versamento
		if(D((quadro)+(Riga)+(colImp_vers)+(Modulo))>0 && !doc.dich.esisteCampo((quadro)+(Riga)+(colData)+(Modulo)))
			DIA(d.getInf().BLOCCANTE_NO_BP,"6150",(quadro)+(Riga)+(colData)+(Modulo),S((quadro)+(Riga)+(colData)+(Modulo)),"");
		

		String dataInferiore="";
		dataInferiore = "31122014";
		
		// A payment date on or before 31122014 raises 6151; later dates pass.
		if(doc.dich.esisteCampo((quadro)+(Riga)+(colData)+(Modulo))){//SE ESISTE LA DATA DI VERSAMENTO
			if(Util.isData1minoreUgualeData2(S((quadro)+(Riga)+(colData)+(Modulo)),dataInferiore))//Se data non successiva al 31122014 errore
				DIA(d.getInf().BLOCCANTE_NO_BP,"6151",(quadro)+(Riga)+(colData)+(Modulo),S((quadro)+(Riga)+(colData)+(Modulo)),"");
		}
		
	}
	
	/**
	 * Validates the tribute code against the list allowed for this section, only for models other
	 * than 77S.
	 */
	protected int controllaCodiciTributo(String codTrib){
		
		int rc=0; 
		
		/**
		 *Controlli Cod. tributo ST 
		 * 
		 */
		
		boolean isTesoreria = doc.dich.esisteCampo((quadro)+(Riga)+("012")+(Modulo));
		// This flag follows byte 72 of record B equal to "1", separate from tipo_mod.
		boolean isTrasmissione77S = false;
        		
		if(doc.recB.prendiValore(72).equals("1"))isTrasmissione77S = true;
        
		//Controllo su contenuto campo "CODICE TRIBUTO"
		int tributo = 0;
		if(Util.numerico(codTrib))
			tributo = Util.valoreInt(codTrib);
		
		//Controlli solo per modelli diversi dal 77S
		if(!tipo_mod.equals("77S")){
				if(quadro.equals("ST") && sez==1){
					
					String[] codiciTributo77O = {"1024", "1025", "1028", "1029", "1030", "1031", "1032", "1034", "1035",
							"1036", "1045", "1046", "1047", "1048", "1050", "1052", "1058", "1061", "1102", "1103", "1124",
							"1135", "1140", "1239", "1241", "1243", "1245", "1672", "1678", "1680", "1695", "1705", "1706", "1707",
							"1710", "1711", "1827", "1833", "1964", "4042", "4046", "5004", "5005", "5006", "5007",
							"5008", "5019", "5024","8111","8112","8113","8913", "105E", "106E", "113E"};
					
					String[] codiciTributoAll = {"1001", "1002", "1004", "1012", "1013", "1018", "1019", "1020", "1024", "1025",
							"1028", "1029", "1030", "1031", "1032", "1033", "1034", "1035", "1036", "1038", "1039", "1045", 
							"1046", "1047", "1048", "1049", "1050", "1051", "1052", "1053", "1054", "1055", "1056", "1057", 
							"1058", "1059", "1061", "1102", "1103", "1124", "1135", "1140", "1239", "1241", "1243", "1245", "1301", 
							"1302", "1305", "1307", "1312", "1601", "1602", "1604", "1606", "1612", "1613", "1616", "1618", "1619", 
							"1630", "1655", "1672", "1678", "1680", "1685", "1686", "1687", "1688", "1689", "1690", "1691", "1692", 
							"1693", "1694", "1695", "1705", "1706", "1707", "1710", "1711", "1712", "1713", "1803", "1827", "1833", 
							"1845", "1846", "1901", "1902", "1904", "1905", "1907", "1908", "1912", "1913", "1914", "1916", "1920", 
							"1921", "1964", "4042", "4046", "4201", "4330", "4331", "4630", "4631", "4730", "4731", "4930", "4931", 
							"4932", "4933", "5004", "5005", "5006", "5007", "5008", "5019", "5024","8111","8112","8113","8913", "100E", 
							"102E", "104E", "105E", "106E", "107E", "110E", "111E", "112E", "113E", "114E", "115E", "116E", "117E", 
							"118E", "119E", "120E", "121E", "122E", "123E", "129E", "130E", "131E", "132E", "133E", "134E", "135E", 
							"136E", "141E", "142E", "143E", "144E", "145E", "146E", "147E", "148E","192E","1040"};
					
					//Quadro ST:
					if(!isTesoreria && !isTrasmissione77S){
						// Uses the lowercase inherited riga with "ST" and "011" fixed, not the
						// colCod_trib and Riga built in this class.
						if(!controllaCodiciAlfa("ST", riga, "011", Modulo, codiciTributo77O)){
							//Codice tributo non ammesso dal modello oppure non valorizzato
							DIA(d.getInf().BLOCCANTE_NO_BP,"1462",(quadro)+(Riga)+(colCod_trib)+(Modulo),codTrib);
						}
					}
					if(!isTesoreria && isTrasmissione77S){
						if(!controllaCodiciAlfa("ST", riga, "011", Modulo, codiciTributoAll)){
							//Codice tributo non ammesso dal modello oppure non valorizzato
							DIA(d.getInf().BLOCCANTE_NO_BP,"1462",(quadro)+(Riga)+(colCod_trib)+(Modulo),codTrib);
						}	
					}
					// Note C requires tribute 1040; any other code raises 6110.
					if(S((quadro)+(Riga)+(colNote)+(Modulo)).indexOf('C') >=0 && !codTrib.equals("1040")){
						DIA(d.getInf().BLOCCANTE_NO_BP,"6110",(quadro)+(Riga)+(colCod_trib)+(Modulo),codTrib);
					}
				}else if(quadro.equals("ST") && sez==3){

					if(!isTesoreria) 
						if(!codTrib.equals("1102") && !codTrib.equals("1103") && !codTrib.equals("4042") && !codTrib.equals("4046") && !codTrib.equals("1710") 
								&& !codTrib.equals("1711") && !codTrib.equals("8111")
								&& !codTrib.equals("1140") && !codTrib.equals("1695") && !codTrib.equals("107E") && !codTrib.equals("111E") && !codTrib.equals("112E") 
								&& !codTrib.equals("113E") && !codTrib.equals("114E") && !codTrib.equals("115E")){
							// Section 3 codes outside the list only need confirmation rather than
							// blocking the file.
							DIA(d.getInf().CONFERMA,"1462",(quadro)+(Riga)+(colCod_trib)+(Modulo),codTrib);
						}
				}
		}
		
		return rc;
	}
	
	//Verifica che il valore del campo sia tra i codici ammessi
	private boolean controllaCodiciAlfa(String quadro, String riga, String colonna, String modulo, String[] codici){
		String valCampo = S((quadro)+(riga)+(colonna)+(modulo));
		// A blank field never matches, even if the list were to hold spaces.
		if(valCampo.trim().length()==0){
			return false;
		}
		for(int i=0;i<codici.length;i++){
			if(valCampo.equals(codici[i])){
				return true;
			}
		}
		return false;
	}

	/**
	 * Verifica della presenza di caratteri in s1 anche in s2
	 * @param s1 stringa da verificare (spazi e virgole ignorati)
	 * @param s2 caratteri ammessi
	 * @param almenoUno se true basta un carattere in comune, altrimenti tutti i caratteri di s1 devono essere in s2
	 * @return esito della verifica
	 */
	public static boolean verificaUguaglianza(String s1, String s2, boolean almenoUno){
		
		char cs1,cs2;
		int lenS1,lenS2;
		boolean trovato;
		lenS1=s1.length();
		lenS2=s2.length();
		
			
		for(int i=0;i<lenS1;i++){
			cs1=s1.charAt(i);
			if(cs1==' ' || cs1==',')continue; 
			if(almenoUno==false){
				trovato=(s2.indexOf(cs1,0)==-1)?false:true;
				if(!trovato)return false;
			}
			else {
				for(int j=0;j<lenS2;j++){
					cs2=s2.charAt(j);
					if(cs1==cs2)return true;
				}
			}
				
		}
		if(almenoUno==false)return true;
		else
			return false;
	}
	
	
	public RigaVersamentiSostituti770(Trace d, ContenutoDocumento doc, String quadro, int nRiga, int nMod, int sez, String tipo_mod){
		
		// sez and tipo_mod are set after super returns, so the superclass constructor must not
		// rely on them.
		super(d, doc, quadro, nRiga, nMod);
		this.sez=sez;
		this.tipo_mod=tipo_mod;
	}
}
