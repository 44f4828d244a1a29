/*
 * Groups the recipients, template, subject and sender; the constructor takes them in the order to,
 * template, subject, from.
 */
package rest.com.rest.model;

import java.util.List;

public class Data {

    public Template template;
    public From from;
    public List<MobileDataTo> to;
    public String subject;

    public Data(List<MobileDataTo> to, Template template, String subject,  From from) {
        this.to = to;
        this.template = template;
        this.subject = subject;
        this.from = from;
    }

}
