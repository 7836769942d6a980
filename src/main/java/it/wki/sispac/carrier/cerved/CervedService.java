package it.wki.sispac.carrier.cerved;

/**
 * The Cerved services a request is built for, with the number of request fields and of option
 * fields each one takes.
 */
public enum CervedService {

    /**
     * CATASTO takes 9 request parameters and 6 options. A new constant must give both counts,
     * since the constructor has no defaults.
     */
    CATASTO("CATASTO", 9, 6);

    private final String cervedServiceName;
    private final int cerverParametersNumber;
    private final int cerverOptionsNumber;

    private CervedService(final String name, final int parametersNumber, final int optionsNumber) {
        this.cervedServiceName = name;
        this.cerverParametersNumber = parametersNumber;
        this.cerverOptionsNumber = optionsNumber;
    }

    public String getCervedServiceName() {
        return this.cervedServiceName;
    }

    public int getCerverParametersNumber() {
        return this.cerverParametersNumber;
    }

    public int getCerverOptionsNumber() {
        return this.cerverOptionsNumber;
    }
}
