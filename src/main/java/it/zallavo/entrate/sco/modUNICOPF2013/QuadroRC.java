/*
 * Checks and totals the RC section inside liquidaComponente. It scans each module from 1 to
 * getNumMaxMod, sums rows 001 to 003 by the kind code in their column 001, and sums rows 007 and
 * 008 into a second total, raising DIA diagnostics for zero or missing columns. It then runs
 * LavoroStraordinario on row 4 and checks the RC006 pair against the sums. Next it writes capped
 * or adjusted totals to the RC005 and RC009 keys and flags any gap with the value already held.
 * The last block cross-checks the row 010 to 013 fields against reddito.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroRC extends Quadro {
	public QuadroRC(Trace d,ContenutoDocumento doc, String quadroDaLiquidare) {super(d,doc,"RC",quadroDaLiquidare);};
	protected void liquidaComponente(){
		String riga,modulo,codice;
		String codice_frontalieri, codice_redditiLavSoc, codice_redditiSezI, codice_redditiSezII;
		long capienza;
		boolean dichiarazione_integrativa;
		LavoroStraordinario ls;
		long frontalieri, redditiSezI, redditiSezII,lavoriSocUtili,pens,lavDip;
		double reddito;
		 redditiSezI=0;
		 redditiSezII=0;
		lavoriSocUtili=0;
		frontalieri=0;
		pens=0;
		lavDip=0;
		// Each key joins the section code, a three-digit row, a three-digit column and an
		// eight-digit module number; every computed total goes to module 00000001.
		codice_frontalieri="RC00500100"+"00000001";
		codice_redditiLavSoc="RC00500200"+"00000001";
		codice_redditiSezI="RC00500300"+"00000001";
		codice_redditiSezII="RC00900100"+"00000001";
		inserisciCampo(codice_redditiLavSoc,0.0);
		inserisciCampo(codice_redditiSezI,0.0);
		inserisciCampo(codice_redditiSezII,0.0);
		// Only rows present in a module are read; in each module, rows 001 to 003 feed redditiSezI
		// and its kind sums, while rows 007 and 008 feed redditiSezII.
		for (int indmod = 1; indmod <= this.getNumMaxMod(); indmod++) {
		    modulo = Util.formNum(8, indmod);
		    for (int indriga = 1; (indriga <= 3); indriga = indriga + 1) {
		      riga = Util.formNum(3, indriga);
		      if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
		        // A present row whose column 003 is zero gets a warning; a nonzero one still needs
		        // column 001, the kind code tested below.
		        if (D(quadro+riga+"003"+modulo) == 0) {
		        	DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro+riga+"003"+modulo, "", "");
		        }else{
		        	if (!doc.dich.esisteCampo(quadro, riga, "001", modulo)) {
				        DIA(d.getInf().CONFERMA, "1016", quadro+riga+"001"+modulo, "", "");
		        	}
		        }
		        // Column 002 is required only for kinds 2 and 3.
		        if (!doc.dich.esisteCampo(quadro, riga, "002", modulo)) {
		        	if ((I(quadro+riga+"001"+modulo)==2) || (I(quadro+riga+"001"+modulo)==3)){
		        		DIA(d.getInf().CONFERMA, "1016", quadro+riga+"002"+modulo, "", "");
		        	}
		        }
		        // Kind 1 goes to pens, 3 to lavoriSocUtili and 4 to frontalieri, and every present
		        // row adds column 003 to redditiSezI, so pens stays inside it: a kind-1 row of
		        // 1000 plus a kind-3 row of 500 gives pens 1000, lavoriSocUtili 500 and
		        // redditiSezI 1500.
		        if (I(quadro+riga+"001"+modulo)==1) {
		        	pens+=L(quadro+riga+"003"+modulo);
		        }else if (I(quadro+riga+"001"+modulo)==3) {
		        	lavoriSocUtili+=L(quadro+riga+"003"+modulo);
		        }
		        else if (I(quadro+riga+"001"+modulo)==4) {
		        	frontalieri+=L(quadro+riga+"003"+modulo);
		        }
		        redditiSezI += L(quadro+riga+"003"+modulo);
		      }
		    }
		    for (int indriga = 7; (indriga <= 8); indriga = indriga + 1) {
			      riga = Util.formNum(3, indriga);
			      if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
			        // Rows 007 and 008 add their column 002 to redditiSezII and get a warning when
			        // it is zero.
			        if (D(quadro+riga+"002"+modulo) == 0) {
			        	DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro+riga+"002"+modulo, "", "");
			        }
			        redditiSezII += L(quadro+riga+"002"+modulo);
			      }
		    }
		}
		riga="004";
		modulo="00000001";
		dichiarazione_integrativa=false;
		// If any of B21 to B24 equals 1, this sets the flag handed to LavoroStraordinario for row
		// 4.
		if ((I("B21")==1)||(I("B22")==1)||(I("B23")==1)||(I("B24")==1)){
        	dichiarazione_integrativa=true;
        }
        ls=new LavoroStraordinario(d,doc,quadro,4,dichiarazione_integrativa);
        ls.liquida();
        // lavDip is taken before row 004 and frontalieri change redditiSezI, so in the example
        // above it is 1500 - 1000 = 500.
        lavDip=redditiSezI-pens;

        // Column 001 of RC006 is matched with lavDip and column 002 with pens. Each needs a value
        // when its sum is positive and should be empty when its sum is zero, and together they may
        // not exceed 365.
        if ((lavDip>0) && (D ("RC00600100"+"00000001")==0)){
			DIA(4, "4094","RC00600100"+"00000001", "", "");
		}
		
		if ((pens>0) && (D ("RC00600100"+"00000001")<365) && (D ("RC00600200"+"00000001")==0)){
			DIA(4, "4095","RC00600200"+"00000001", "", "");
		}
		
		if ((lavDip==0) && (D ("RC00600100"+"00000001")>0)){
			DIA(d.getInf().CONFERMA, "4096","RC00600100"+"00000001", "", "");
		}
		
		if ((pens==0) && (D ("RC00600200"+"00000001")>0)){
			DIA(d.getInf().CONFERMA, "4097","RC00600200"+"00000001", "", "");
		}
		
		if ((D ("RC00600100"+"00000001"))+(D ("RC00600200"+"00000001"))>365){
			DIA(d.getInf().BLOCCANTE_NO_BP, "4093","RC00600100"+"00000001", "", "");
		}
		
		// frontalieri is capped before it is written, so 8000 becomes 6700. A mismatch with the
		// key's D value raises 1018, and a zero there with a nonzero sum raises 4199.
		if (frontalieri>6700){
			frontalieri=6700;
		}
		inserisciCampo(codice_frontalieri,frontalieri);
		if (D(codice_frontalieri)!=frontalieri){
			DIA(d.getInf().CONFERMA, "1018",codice_frontalieri,S(codice_frontalieri),frontalieri);
		}
		if ((D(codice_frontalieri)==0) && (frontalieri!=0)){
			DIA(d.getInf().CONFERMA, "4199",codice_frontalieri,S(codice_frontalieri));
		}
		inserisciCampo(codice_redditiLavSoc,lavoriSocUtili);
		if (D(codice_redditiLavSoc)!=lavoriSocUtili){
			DIA(d.getInf().CONFERMA, "1018",codice_redditiLavSoc,S(codice_redditiLavSoc),lavoriSocUtili);
		}
		// Row 004 adjusts redditiSezI. If its column 006 is 1, column 002 is added. Otherwise,
		// when columns 002 and 005 total at most 2500, the room left below 2500 (floored at 0)
		// caps what column 001 subtracts: 002=1000, 005=500 and 001=1200 subtract 1000. In every
		// remaining case column 008 is added.
		capienza=0;
		if (I("RC00400600"+"00000001")==1) {
			redditiSezI+=L(quadro+"004"+"002"+modulo);
		}else {
			if (((L("RC00400200"+"00000001")+L("RC00400500"+"00000001")) <= 2500)) {
				capienza=2500-L(quadro+riga+"002"+modulo)-L(quadro+riga+"005"+modulo);
				if (capienza<0)
					capienza=0;
				redditiSezI-=Math.min(capienza, L(quadro+riga+"001"+modulo));
			}
			else
				redditiSezI+=L(quadro+"004"+"008"+modulo);
		}
		
		// Subtracts the value read back from the frontalieri key after insertion, not the local
		// sum.
		redditiSezI-=L(codice_frontalieri);

		inserisciCampo(codice_redditiSezI,redditiSezI);
		if (D(codice_redditiSezI)!=redditiSezI){
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018",codice_redditiSezI,S(codice_redditiSezI),redditiSezI);
		}
		if (D(codice_redditiLavSoc)>D(codice_redditiSezI)){
			DIA(d.getInf().WARNING_CONTROLLI, "4385",codice_redditiLavSoc,S(codice_redditiLavSoc),redditiSezI);
		}

		// When B10 is 1 the redditiSezII key is not written, and the local sum is added to reddito
		// directly instead.
		if (I("B10")==0) {
			inserisciCampo(codice_redditiSezII,redditiSezII);
			if (D(codice_redditiSezII)!=redditiSezII){
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018",codice_redditiSezII,S(codice_redditiSezII),redditiSezII);
			}

		}
		
		reddito=D(codice_redditiSezI)+D(codice_redditiSezII);
		if (I("B10")==1)
			reddito+=redditiSezII;
		// RC004011 is copied to MC010000, and row 010 column 001 then becomes MC010000 plus
		// MC010001.
		inserisciCampo("MC01000000000001",L("RC00401100000001"));
		inserisciCampo(quadro+"010001"+"00000001",L("MC01000000000001")+L("MC01000100000001"));
		// These level-4 1016 checks run only when the ASSISTENZA flag is set.
		if (d.getInf().ASSISTENZA) {
			if ((reddito>0) && (D (quadro+"010001"+"00000001")==0)){
				DIA(4, "1016","MC01000100000001", "", "");
			}
			if ((reddito>0) && (D (quadro+"010002"+"00000001")==0)){
				DIA(4, "1016",quadro+"010002"+"00000001", "", "");
			}
			if ((D(codice_redditiLavSoc)>0) && (D (quadro+"012001"+"00000001")==0)){
				DIA(4, "1016",quadro+"012001"+"00000001", "", "");
			}
			if ((D(codice_redditiLavSoc)>0) && (D (quadro+"013001"+"00000001")==0)){
				DIA(4, "1016",quadro+"013001"+"00000001", "", "");
			}
		}
		// Columns 001 to 005 of row 010 each follow one pattern. A positive value with zero
		// reddito raises a confirmation with its own code, and when the section's 000000 field is
		// 0, exceeding a positive reddito warns with 4373.
		if ((D(quadro+"010001"+"00000001")>0) && (reddito==0)){
			DIA(d.getInf().CONFERMA, "4353",quadro+"010001"+"00000001", "", "");
	    }
		if ((I(quadro+"000000"+"00000001")==0) && (D(quadro+"010001"+"00000001")>reddito) && (reddito>0)){
			DIA(d.getInf().WARNING_CONTROLLI, "4373",quadro+"010001"+"00000001", "", "");
		}
		if (D(quadro+"010001"+"00000001")<L("RC00401100000001")){
			DIA(d.getInf().CONFERMA, "4216", quadro+"010001"+"00000001",S(quadro+"010001"+"00000001"),L("RC00401100000001"));
		}
	    codice=quadro+"010002"+"00000001";
		if ((D(codice)>0) && (reddito==0)){
			DIA(d.getInf().CONFERMA, "4354",codice, "", "");
	    }
		if ((I(quadro+"000000"+"00000001")==0) && (D(codice)>reddito) && (reddito>0)){
			DIA(d.getInf().WARNING_CONTROLLI, "4373",codice, "", "");
		}
		codice=quadro+"010003"+"00000001";
		if ((D(codice)>0) && (reddito==0)){
			DIA(d.getInf().CONFERMA, "4352",codice, "", "");
	    }
		if ((I(quadro+"000000"+"00000001")==0) && (D(codice)>reddito) && (reddito>0)){
			DIA(d.getInf().WARNING_CONTROLLI, "4373",codice, "", "");
		}
		codice=quadro+"010004"+"00000001";
		if ((D(codice)>0) && (reddito==0)){
			DIA(d.getInf().CONFERMA, "4355",codice, "", "");
	    }
		if ((I(quadro+"000000"+"00000001")==0) && (D(codice)>reddito) && (reddito>0)){
			DIA(d.getInf().WARNING_CONTROLLI, "4373",codice, "", "");
		}
		codice=quadro+"010005"+"00000001";
		if ((D(codice)>0) && (reddito==0)){
			DIA(d.getInf().CONFERMA, "4352",codice, "", "");
	    }
		if ((I(quadro+"000000"+"00000001")==0) && (D(codice)>reddito) && (reddito>0)){
			DIA(d.getInf().WARNING_CONTROLLI, "4373",codice, "", "");
		}
		// Column 001 of rows 011 and 012 follows the same pattern, but against the lavoriSocUtili
		// key instead of reddito.
		codice=quadro+"011001"+"00000001";
		if ((D(codice)>0) && (D(codice_redditiLavSoc)==0)){
			DIA(d.getInf().CONFERMA, "4419",codice, "", "");
	    }
		if ((I(quadro+"000000"+"00000001")==0) && (D(codice)>D(codice_redditiLavSoc)) && (D(codice_redditiLavSoc)>0)){
			DIA(d.getInf().WARNING_CONTROLLI, "4405",codice, "", "");
		}
		codice=quadro+"012001"+"00000001";
		if ((D(codice)>0) && (D(codice_redditiLavSoc)==0)){
			DIA(d.getInf().CONFERMA, "4384",codice, "", "");
	    }
		if ((I(quadro+"000000"+"00000001")==0) && (D(codice)>D(codice_redditiLavSoc)) && (D(codice_redditiLavSoc)>0)){
			DIA(d.getInf().WARNING_CONTROLLI, "4373",codice, "", "");
		}
		// Row 013 column 001 needs lavDip above zero and may not exceed 146.
		codice=quadro+"013001"+"00000001";
		if ((D(codice)>0) && (lavDip==0)){
			DIA(d.getInf().CONFERMA, "4261",codice, "", "");
	    }
		if (D(codice)>146){
			DIA(d.getInf().BLOCCANTE_NO_BP, "4262",codice, "", "");
	    }
	}

}
