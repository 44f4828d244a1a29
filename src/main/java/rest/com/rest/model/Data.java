package rest.com.rest.model;

import java.util.List;

public class Data {

    public Template template;
    public From from;
    public List<To> to;
    public String subject;

    /**
     * Constructor order is to, template, subject, from, unlike the field order.
     */
    public Data(List<To> to, Template template, String subject,  From from) {
        this.to = to;
        this.template = template;
        this.subject = subject;
        this.from = from;
    }

}
