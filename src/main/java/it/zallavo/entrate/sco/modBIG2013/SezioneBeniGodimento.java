/*
 * Validates the goods section of quadro "BG", one module at a time. Field codes are built as
 * quadro + row + column + module, with the row and column formatted by Util.formNum at width 3 and
 * the module at width 8. B13 equal to "3" selects financing mode; any other value selects goods
 * mode. Each module runs the same rule set independently and reports each broken rule through DIA
 * at level 16.
 */
package it.zallavo.entrate.sco.modBIG2013;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneBeniGodimento extends Sezione {
	
	public SezioneBeniGodimento( Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga ) {
		 /* Chiama il costruttore della superclasse */
		 super( d, doc, "BG", numMaxMod, primaRiga);
	 }
	
	 protected void liquidaComponente() {
		 // Only the first-row checks use primaRiga; later checks hard-code rows 003–010.
		 String riga = Util.formNum( 3, primaRiga );
		 boolean isBene = false, isFinanziamento = false;
		
		 // Exactly one of isBene and isFinanziamento ends up true.
		 if( S("B13").equals("3")) 
			 isFinanziamento = true;
		 else
			isBene=true;
		 
		 for( int numMod=1; numMod <= getNumMaxMod(); numMod++ ) {
			 String modulo = Util.formNum( 8, numMod );
			 
			 // In goods mode at least one of columns 001–003 is required (5016).
			 if( !doc.esisteCampo( quadro+riga+"001"+modulo ) &&
				 !doc.esisteCampo( quadro+riga+"002"+modulo ) &&
				 !doc.esisteCampo( quadro+riga+"003"+modulo ) &&
				 isBene )
	         	DIA( 16, "5016", quadro+riga+"001"+modulo, "", "" );
			
			 // Counts columns 001–003. For example, 001 and 003 both set gives a count of 2 and
			 // 5011, in either mode.
			 int contatoreTipologia = 0;
			 for( int icol=1; icol<=3; icol++ ) {
				 if( doc.esisteCampo( quadro+riga+Util.formNum( 3, icol )+modulo ) )
					 contatoreTipologia++;
			 }
			 if( contatoreTipologia > 1 )
	         	DIA( 16, "5011", quadro+riga+"001"+modulo, "", "" );
			 
			 // In financing mode, only on system 0, any of those columns gives 5051.
			 if( isFinanziamento && BaseTelem.currentSystem == 0 && contatoreTipologia != 0 )
				 	DIA( 16, "5051", quadro+riga+"001"+modulo, "", "" );

			 String codice = quadro+riga+"004"+modulo;
			 // Columns 003 and 004 go together: 003 alone gives 5045, and 004 alone gives 5059.
			 if( doc.esisteCampo( quadro+riga+"003"+modulo ) && !doc.esisteCampo( codice ) )
			        DIA( 16, "5045", codice, "", "" );
			 
			 if( !doc.esisteCampo( quadro+riga+"003"+modulo ) && doc.esisteCampo( codice ) )
			        DIA( 16, "5059", codice, "", "" );
			 
			 codice = quadro+"003"+"001"+modulo;
			 // Row 003 column 001 is required in financing mode and gives 5052 in goods mode.
			 if( isFinanziamento && !doc.esisteCampo( codice ) )
			        DIA( 16, "1016", codice, "", "" );
			 
			 if( isBene && doc.esisteCampo( codice ) )
			        DIA( 16, "5052", codice, "", "" );
			 
			 codice = quadro+"003"+"002"+modulo;
			 if( !doc.esisteCampo( codice ) && isBene )
			        DIA( 16, "1016", codice, "", "" );
			    
			 
			 codice = quadro+"003"+"003"+modulo;
			 if( !doc.esisteCampo( codice ) && isBene )
			        DIA( 16, "1016", codice, "", "" );
			 
			 // If either date is set, Util.isData1MinoreData2 on 002 versus 003 must return true;
			 // otherwise 5032 is reported on 003.
			 if( ( doc.esisteCampo( quadro+"003"+"002"+modulo ) || doc.esisteCampo( quadro+"003"+"003"+modulo ) ) &&
					 !Util.isData1MinoreData2( S( quadro+"003"+"002"+modulo ), S( quadro+"003"+"003"+modulo ) )
					 )
				DIA( 16, "5032", quadro+"003"+"003"+modulo, "", "" );
			 
			 // Goods mode needs one of columns 004–006 (5017) and no 007 (5053). Financing mode is
			 // the reverse (5054 and 1016).
			 String[] col={"004","005","006"};
			 if( isBene ) {
				 codice = quadro+"003"+"004"+modulo;
				 if( !doc.dich.esisteAlmenoUnCampo(quadro,"003",col,modulo))
					 DIA( 16, "5017", codice, "", "" );
				 if( doc.dich.esisteCampo(quadro+"003"+"007"+modulo))
					 DIA( 16, "5053", codice, "", "" );
			 }	 
			 
			 if( isFinanziamento ) {
				 codice = quadro+"003"+"007"+modulo;
				 if( doc.dich.esisteAlmenoUnCampo(quadro,"003",col,modulo))
					 DIA( 16, "5054", codice, "", "" );
				  if( !doc.dich.esisteCampo(quadro+"003"+"007"+modulo) )
					 DIA( 16, "1016", codice, "", "" );
			 }
			 
			// More than one of columns 004–007 gives 5018 on system 1, reported against codice's
			// last value: column 007 in financing mode, column 004 in goods mode.
			int contatoreCaselle = 0;
			 for( int icol=4; icol<=7; icol++ ) {
				 if( doc.esisteCampo( quadro+"003"+(Util.formNum( 3, icol ))+modulo ) )
					 contatoreCaselle++;
			 }
			if( BaseTelem.currentSystem == 1 &&
				 contatoreCaselle > 1 )
				DIA( 16, "5018", codice, "", "" );
				
			// With columns 004–006 set, row 010 must be empty (5020) and rows 4–8 must exist
			// (5019). For example, 004/001 plus 004/002 gives contatoreBeni 2 and 5023.
			if( doc.dich.esisteAlmenoUnCampo(quadro,"003",new String[]{"004","005","006"},modulo) ) {
				if( doc.dich.esisteAlmenoUnCampo(quadro,"010",new String[]{"001","002","003"},modulo) )
					DIA( 16, "5020", quadro+"010"+"001"+modulo, "", "" );
					
				if( !doc.esisteSezione( quadro, 4, 8, numMod ) )
					DIA( 16, "5019", quadro+"004"+"001"+modulo, "", "" );
			
				int contatoreBeni = 0;
				for( int iriga=4; iriga<= 8; iriga++ ) {
					if( doc.esisteCampo( quadro+( Util.formNum( 3, iriga ) ) +"001"+modulo ) )
						 contatoreBeni++;
			    }
				if( doc.esisteCampo( quadro+"004"+"002"+modulo ) ) 
					contatoreBeni++;
				if( contatoreBeni > 1 )
						DIA( 16, "5023", quadro+"004"+"001"+modulo, "", "" );
			}
			
			if( doc.esisteCampo( quadro+"003"+"007"+modulo )) {
				codice = quadro+"010"+"001"+modulo;
				if( !doc.esisteCampo( quadro+"010"+"001"+modulo ) && !doc.esisteCampo( quadro+"010"+"002"+modulo ) ) {
					DIA( 16, "5028", codice, "", "" );
				} else {
					// importi presenti ma inferiori al minimo di 3600
					if( doc.esisteCampo( quadro+"010"+"001"+modulo ) && L( quadro+"010"+"001"+modulo ) < 3600L  )
						DIA( 16, "5057", quadro+"010"+"001"+modulo, "", "" );   
					if( doc.esisteCampo( quadro+"010"+"002"+modulo ) && L( quadro+"010"+"002"+modulo ) < 3600L  )
						DIA( 16, "5058", quadro+"010"+"002"+modulo, "", "" );   
				}

				codice = quadro+"010"+"003"+modulo;
				// Either amount above 499999 requires 010/003 (5043). Both at or below it forbid
				// 010/003 (5044); for example, 500000 with 010/003 empty gives 5043.
				if( (L( quadro+"010"+"001"+modulo ) > 499999L || L( quadro+"010"+"002"+modulo ) > 499999L) && !doc.esisteCampo( codice ) )
					        DIA( 16, "5043", codice, "", "" );
				
				if( L( quadro+"010"+"001"+modulo ) <= 499999L && L( quadro+"010"+"002"+modulo ) <= 499999L && doc.esisteCampo( codice ) )
			        DIA( 16, "5044", codice, "", "" );
				
				// With column 007 set, rows 4–8 must be absent (5021), the opposite of 5019.
				if( doc.esisteSezione( quadro, 4, 8, numMod ) )
					DIA( 16, "5021", quadro+"004"+"001"+modulo, "", "" );

			} 
			
			if( doc.esisteSezione( quadro, 4, 8, numMod ) ) { 
				// Row 004 columns 001/002 and 003 require each other (5034, 5035). Setting both
				// 001 and 002 gives 5036 only on system 1.
				if( ( doc.esisteCampo( quadro+"004"+"001"+modulo ) || doc.esisteCampo( quadro+"004"+"002"+modulo )  ) && !doc.esisteCampo( quadro+"004"+"003"+modulo ) )
					DIA( 16, "5034", quadro+"004"+"003"+modulo, "", "" );
																							
				if(  doc.esisteCampo( quadro+"004"+"003"+modulo ) && ( !doc.esisteCampo( quadro+"004"+"001"+modulo ) && !doc.esisteCampo( quadro+"004"+"002"+modulo )  ) )
					DIA( 16, "5035", quadro+"004"+"001"+modulo, "", "" );
								
				if( BaseTelem.currentSystem == 1  && doc.esisteCampo( quadro+"004"+"001"+modulo )  && doc.esisteCampo( quadro+"004"+"002"+modulo )  ) 
					DIA( 16, "5036", quadro+"004"+"001"+modulo, "", "" );
											
					// Columns 001 and 002 of rows 005 and 006 must appear in pairs.
					if( doc.esisteCampo( quadro+"005"+"001"+modulo ) && !doc.esisteCampo( quadro+"005"+"002"+modulo )  )
						DIA( 16, "5037", quadro+"005"+"002"+modulo, "", "" );
						
					if( !doc.esisteCampo( quadro+"005"+"001"+modulo ) && doc.esisteCampo( quadro+"005"+"002"+modulo )  )
						DIA( 16, "5038", quadro+"005"+"001"+modulo, "", "" );
							
					if( doc.esisteCampo( quadro+"006"+"001"+modulo ) && !doc.esisteCampo( quadro+"006"+"002"+modulo )  )
						DIA( 16, "5039", quadro+"006"+"002"+modulo, "", "" );
						
					if( !doc.esisteCampo( quadro+"006"+"001"+modulo ) && doc.esisteCampo( quadro+"006"+"002"+modulo )  )
						DIA( 16, "5040", quadro+"006"+"001"+modulo, "", "" );
						
					// Row 007 column 001 needs all of columns 002–005, and any of those needs 001.
					if( doc.esisteCampo( quadro+"007"+"001"+modulo )  && !doc.dich.esistenzaTuttiCampi( quadro, "007", new String[]{"002","003","004","005"}, modulo, true ) )
						DIA( 16, "5041", quadro+"007"+"001"+modulo, "", "" );
						
					if( doc.dich.esisteAlmenoUnCampo( quadro, "007", new String[]{"002","003","004","005"}, modulo )  && !doc.esisteCampo( quadro+"007"+"001"+modulo ) )
						DIA( 16, "5042", quadro+"007"+"001"+modulo, "", "" );
					
					// 009/002 is always required here. 009/003 follows the same 499999 threshold
					// on 009/001 as row 010.
					codice = quadro+"009"+"002"+modulo;
						if( !doc.esisteCampo( codice ) )
							DIA( 16, "5025", codice, "", "" );
						
					codice = quadro+"009"+"003"+modulo;
					if( L( quadro+"009"+"001"+modulo ) > 499999L && !doc.esisteCampo( codice ) )
						DIA( 16, "5026", codice, "", "" );
					if( L( quadro+"009"+"001"+modulo ) <= 499999L && doc.esisteCampo( codice ) )
						DIA( 16, "5027", codice, "", "" );
				}
			
			}
		

		
	 }

}
