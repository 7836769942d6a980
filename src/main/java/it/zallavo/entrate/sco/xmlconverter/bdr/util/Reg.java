/*
 * Holds one row of numeric data keyed by a quadro name, a prog_dich number, a mod and a riga, with
 * thirteen integer amounts, a codRegio, a casReg string and a float perc. The constructor sets the
 * key from its arguments, parsing mod and riga from text, and zeroes every amount. Setters then
 * fill the amounts one at a time, and getters read each field, several of them returning int
 * values as float.
 */
package it.zallavo.entrate.sco.xmlconverter.bdr.util;

public class Reg extends BdrConst{

	private String quadro;
	private int prog_dich;
	private int mod;
	private int riga;
	private int imp1;
    private int imp2;
    private int imp3;
    private int imp4;
    private int imp5;
    private int imp6;
    private int imp7;
    private int imp8;
    private int imp9;
    private int imp10;
    private int imp11;
    private int imp12;
    private int imp13;
    private int codRegio;
    private String casReg;
    
    private float perc;
    
    public void setQuadro(String quadro)
    {
    	this.quadro = quadro;
    }
    
    public void setProg_dich(int prog_dich)
    {
    	this.prog_dich = prog_dich;
    }
    
    public void setMod(int mod)
    {
    	this.mod = mod;
    }
    
    public void setRiga(int riga)
    {
    	this.riga = riga;
    }

	/**
	 * mod and riga arrive as decimal text. A null argument leaves the field at Java's default of
	 * 0, while non-numeric text such as "A1" makes Integer.parseInt throw NumberFormatException,
	 * so no Reg is built.
	 */
	public Reg(String quadro, int prog_dich, String mod, String riga)
	{
		this.quadro = quadro;
		this.prog_dich=prog_dich;
		if (mod != null) {
		  this.mod=Integer.parseInt(mod);
		};
		if (riga != null) {
		  this.riga=Integer.parseInt(riga);
		};
		imp1 = 0; 
		imp2=0;
		imp3 = 0; 
		imp4=0;
		imp5 = 0;  
		imp6=0;
		imp7=0;
		imp8=0;
		imp9=0;
		imp10=0;		
		imp11=0;
		imp12=0;
		imp13=0;		
		codRegio=0;
		// casReg starts as the DEF_SPACE constant inherited from BdrConst rather than null, so
		// getCasReg returns that value until setCasReg is called.
		casReg=DEF_SPACE;
		perc=0;
	}

	/**
	 * Widens the int amount to float. Ints above 16,777,216 in magnitude may round, so for example
	 * 16,777,217 reads back as 16,777,216.0.
	 */
	public float getImp1() {
		return imp1;
	}

	public void setImp1(int imp1) {
		this.imp1 = imp1;
	}

	public int getImp2() {
		return imp2;
	}

	public void setImp2(int imp2) {
		this.imp2 = imp2;
	}

	public int getImp3() {
		return imp3;
	}

	public void setImp3(int imp3) {
		this.imp3 = imp3;
	}

	public float getImp4() {
		return imp4;
	}

	public void setImp4(int imp4) {
		this.imp4 = imp4;
	}

	public int getImp5() {
		return imp5;
	}

	public void setImp5(int imp5) {
		this.imp5 = imp5;
	}

	public int getImp6() {
		return imp6;
	}

	public void setImp6(int imp6) {
		this.imp6 = imp6;
	}

	public int getImp7() {
		return imp7;
	}

	public void setImp7(int imp7) {
		this.imp7 = imp7;
	}

	public int getImp8() {
		return imp8;
	}

	public void setImp8(int imp8) {
		this.imp8 = imp8;
	}

	public int getImp9() {
		return imp9;
	}

	public void setImp9(int imp9) {
		this.imp9 = imp9;
	}

	public float getImp10() {
		return imp10;
	}

	public void setImp10(int imp10) {
		this.imp10 = imp10;
	}

	public float getImp11() {
		return imp11;
	}

	public void setImp11(int imp11) {
		this.imp11 = imp11;
	}

	public int getImp12() {
		return imp12;
	}

	public void setImp12(int imp12) {
		this.imp12 = imp12;
	}

	public int getImp13() {
		return imp13;
	}

	public void setImp13(int imp13) {
		this.imp13 = imp13;
	}

	public float getCodRegio() {
		return codRegio;
	}

	public void setCodRegio(int codRegio) {
		this.codRegio = codRegio;
	}

	public float getPerc() {
		return perc;
	}

	public void setPerc(float perc) {
		this.perc = perc;
	}

	public String getQuadro() {
		return quadro;
	}

	public float getProg_dich() {
		return prog_dich;
	}

	public float getMod() {
		return mod;
	}

	public float getRiga() {
		return riga;
	}

	public void setCasReg(String casReg) {
		this.casReg = casReg;
	}

	public String getCasReg() {
		return casReg;
	}
	

}
