package org.zenlevik.example;

final class Annotations {

    private Annotations() {
    }

    static void run(Main.Model model, String arg) throws Exception {
    }
}
