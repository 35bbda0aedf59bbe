package com.intellij.ide.dispatch;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.J.B;
import com.intellij.ide.trial.Builder;
import com.intellij.ide.collab.ProjectRef;
import com.intellij.ide.dialogs.ClientContext;
import com.intellij.ide.dialogs.ClientSession2;
import com.intellij.ide.dialogs.ComponentWrapper;
import com.intellij.ide.dialogs.RemoteSessionClient;
import com.intellij.ide.statistics.reflect.ChangeEvent;
import com.intellij.ide.J.R.ClientTarget;
import com.intellij.ide.J.R.ConsentState;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.platform.experiment.ab.temporary.ShowTrialSurveyOption;
import com.intellij.shared.assets.AssetSource;
import com.intellij.util.containers.ContainerUtil;
import com.jetbrains.codeWithMe.model.ReflectionUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class TrialSurveyController extends BaseService implements SurveyHandler {
  private static Logger LOG;
  private final List<Entry> entries;
  private final RemoteSessionClient config;
  private final Executor executor;
  private static String[] stringPool;
  private static String[] internedCache;

  static {
    String[] strings = new String[21];
    int index = 0;
    String encoded = "";
    int length = "".length();
    char ch = '\u001b';
    int pos = -1;
    outer:
    while (true) {
      int seed = 70;
      pos++;
      String piece = encoded.substring(pos, pos + ch);
      int phase = -1;
      while (true) {
        int prev = phase;
        int phase2 = phase;
        char[] chars = piece.toCharArray();
        int n = chars.length;
        int k = 0;
        int bound = n;
        char[] chars1 = chars;
        int seed2 = seed;
        int flag;
        if (n <= 1) {
          flag = 0;
        } else {
          flag = 1;
        }
        while (true) {
          if (flag != 0) {
            int b1 = bound;
            char[] chars2 = chars1;
            int s2 = seed2;
            bound = b1;
            if (b1 <= k) {
              String done = new String(chars1).intern();
              int cnt = bound;
              switch (prev) {
                case 0:
                  strings[index++] = done;
                  if ((pos += ch) < length) {
                    ch = encoded.charAt(pos);
                    break;
                  }
                  stringPool = strings;
                  internedCache = new String[21];
                  LOG = Logger.getInstance(TrialSurveyController.class);
                  break outer;
                default:
                  strings[index++] = done;
                  if ((pos += ch) < length) {
                    ch = encoded.charAt(pos);
                    continue outer;
                  }
                  encoded = "";
                  length = "".length();
                  ch = '\u0006';
                  pos = -1;
                  break;
              }
              seed = 69;
              pos++;
              piece = encoded.substring(pos, pos + ch);
              phase = 0;
              break;
            }
            flag = 0;
            continue;
          }
          int b2 = seed2;
          char[] chars3 = chars1;
          int idx = k;
          while (true) {
            char[] chars4 = chars3;
            int idx2 = idx;
            int s3 = b2;
            char c1 = chars3[idx];
            int mask;
            switch (k % 7) {
              case 0:
                mask = 80;
                break;
              case 1:
                mask = 28;
                break;
              case 2:
                mask = 11;
                break;
              case 3:
                mask = 54;
                break;
              case 4:
                mask = 63;
                break;
              case 5:
                mask = 38;
                break;
              default:
                mask = 39;
                break;
            }
            chars4[idx2] = (char) (c1 ^ (s3 ^ mask));
            k++;
            if (seed2 != 0) {
              flag = 1;
              break;
            }
            b2 = seed2;
            chars3 = chars1;
            idx = seed2;
          }
        }
      }
    }
  }

  @SuppressWarnings("unchecked")
  public TrialSurveyController(@NotNull ProjectRef project,
                               @NotNull ClientContext context,
                               @NotNull ClientTarget target,
                               @NotNull StepModel model,
                               @NotNull List list,
                               @NotNull Executor executor,
                               long key) throws IllegalAccessException {
    super(project, context, target, (ClientSession2)ReflectionUtil.field(-7552025955236223592L, key).get(null), key ^ 0x71ca51fa9d2aL);

    long addKey = key ^ 0x6ec03efe933bL;
    long listKey = key ^ 0x564859d61aL;
    long stepKey = key ^ 0x564859d61aL;
    long configKey = key ^ 0x38cb26a265acL;
    long projectKey = key ^ 0x484bd2e0f998L;
    B[] attributes = ClientRegistry.getAttributes();
    if (project == null) fail(0);
    if (context == null) fail(1);
    if (target == null) fail(2);
    if (model == null) fail(3);
    if (list == null) fail(4);
    if (executor == null) fail(5);

    try {
      this.executor = executor;
      Object[] args1 = ReflectionUtil.args(list, addKey);
      Method method1 = ReflectionUtil.method(-7552368173161540770L, key);
      try { method1.invoke(null, args1); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
      entries = new ArrayList<>();
      Object[] args2 = ReflectionUtil.args(ReflectionUtil.field(-7552315258032877667L, key).get(null), listKey,
                              (Consumer<ModelChange>)q -> {
                                try {
                                  long innerKey = 52091913489581L;
                                  Object[] innerArgs = ReflectionUtil.args(innerKey ^ 0x6053ef7bf233L,
                                                          ReflectionUtil.field(-3548127561033886097L, innerKey).get(null), q);
                                  Method innerMethod = ReflectionUtil.method(-3531193435535530628L, innerKey);
                                  try { innerMethod.invoke(model, innerArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                                } catch (Throwable t) {
                                  throw rethrow(t);
                                }
                              });
      Method method2 = ReflectionUtil.method(-7771281342085879536L, key);
      try { method2.invoke(this, args2); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
      Object[] args3 = ReflectionUtil.args(ReflectionUtil.field(-7552315258032877667L, key).get(null), stepKey,
                              (Consumer<ModelChange>)q -> {
                                try {
                                  long innerKey = 9696014058464L;
                                  Object[] innerArgs = ReflectionUtil.args(innerKey ^ 0x47e2fffd7d7eL,
                                                          ReflectionUtil.field(4724174274796706082L, innerKey).get(null), q);
                                  Method innerMethod = ReflectionUtil.method(4809522058978985532L, innerKey);
                                  try { innerMethod.invoke(this, innerArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                                } catch (Throwable t) {
                                  throw rethrow(t);
                                }
                              });
      Method method3 = ReflectionUtil.method(-7562278090517183568L, key);
      try { method3.invoke(model, args3); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
      Object o = ReflectionUtil.field(-7552746987286070190L, key).get(this);
      Object[] args4 = ReflectionUtil.args(model);
      Method method4 = ReflectionUtil.method(-7780534370722674059L, key);
      try { method4.invoke(o, args4); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
      Object o1 = ReflectionUtil.field(-7552746987286070190L, key).get(this);
      Object[] args5 = ReflectionUtil.args(list);
      Method method5 = ReflectionUtil.method(-7544398499763254164L, key);
      try { method5.invoke(o1, args5); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
      config = new RemoteSessionClient(configKey, target, context, project);
      Object[] args6 = ReflectionUtil.args(projectKey, project);
      Method method6 = ReflectionUtil.method(-7552778791699520416L, key);
      try { method6.invoke(this, args6); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
      Object[] args7 = ReflectionUtil.emptyArgs();
      Method method7 = ReflectionUtil.method(-7779699255420945245L, key);
      Iterator iterator;
      try { iterator = (Iterator)method7.invoke(list, args7); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }

      while (true) {
        Object[] args8 = ReflectionUtil.emptyArgs();
        Method method8 = ReflectionUtil.method(-7778443190495218122L, key);
        boolean hasNext;
        try { hasNext = (Boolean)method8.invoke(iterator, args8); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
        if (hasNext) {
          Object[] args9 = ReflectionUtil.emptyArgs();
          Method method9 = ReflectionUtil.method(-7778520513302219755L, key);
          Object o2;
          try { o2 = method9.invoke(iterator, args9); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
          Entry entry = (Entry)o2;

          try {
            Object[] args10 = ReflectionUtil.args(ReflectionUtil.field(-7564433630663050895L, key).get(null), stepKey,
                                    (Consumer<ParticipantInfo>)pi -> {
                                      try {
                                        long innerKey = 113077263494736L;
                                        Object[] innerArgs = ReflectionUtil.args(innerKey ^ 0x29e4a29b50ceL,
                                                                ReflectionUtil.field(7785245492393443966L, innerKey).get(null), pi);
                                        Method innerMethod = ReflectionUtil.method(8002532406043028364L, innerKey);
                                        try { innerMethod.invoke(this, innerArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                                      } catch (Throwable t) {
                                        throw rethrow(t);
                                      }
                                    });
            Method method10 = ReflectionUtil.method(-7562278090517183568L, key);
            try { method10.invoke(entry, args10); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
            Object[] args11 = ReflectionUtil.args(ReflectionUtil.field(-7552315258032877667L, key).get(null), stepKey,
                                    (Consumer<ModelChange>)q -> {
                                      try {
                                        long innerKey = 30867202360275L;
                                        Object[] innerArgs = ReflectionUtil.args(innerKey ^ 0x5321ac25fd4dL,
                                                                ReflectionUtil.field(-4486509117370574575L, innerKey).get(null), q);
                                        Method innerMethod = ReflectionUtil.method(-4427656256244578801L, innerKey);
                                        try { innerMethod.invoke(this, innerArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                                      } catch (Throwable t) {
                                        throw rethrow(t);
                                      }
                                    });
            Method method11 = ReflectionUtil.method(-7562278090517183568L, key);
            try { method11.invoke(entry, args11); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
            Object[] args12 = ReflectionUtil.args(ReflectionUtil.field(-7561761975604083281L, key).get(null), stepKey,
                                    (Consumer<ChangeEvent>)ev -> {
                                      try {
                                        long innerKey = 60900649759251L;
                                        Object[] innerArgs = ReflectionUtil.args(innerKey ^ 0x7850f11c4c8dL,
                                                                ReflectionUtil.field(8089428164575159011L, innerKey).get(null), ev);
                                        Method innerMethod = ReflectionUtil.method(8308549116606560207L, innerKey);
                                        try { innerMethod.invoke(this, innerArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                                      } catch (Throwable t) {
                                        throw rethrow(t);
                                      }
                                    });
            Method method12 = ReflectionUtil.method(-7562278090517183568L, key);
            try { method12.invoke(entry, args12); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
            if (key <= 0L || attributes == null) {
              break;
            }
            if (attributes != null) {
              continue;
            }
          } catch (IllegalArgumentException iae) {
            throw wrap(iae);
          }
        }
        Object[] args13 = ReflectionUtil.args(ReflectionUtil.field(-7561652719861466318L, key).get(null), listKey,
                                (Consumer<ComponentWrapper>)cw -> {
                                  try {
                                    long innerKey = 86942958597171L;
                                    long innerKey1 = innerKey ^ 0x77fca503b82eL;
                                    long innerKey2 = innerKey ^ 0x2184ad8aadL;
                                    Object[] innerArgs = ReflectionUtil.args(innerKey1,
                                                            ReflectionUtil.field(-5312222199435548203L, innerKey).get(null),
                                                            (Supplier<ClientSession2>)() -> {
                                                              try {
                                                                return (ClientSession2)ReflectionUtil.field(-517488930132850056L, 52816884529855L).get(null);
                                                              } catch (Throwable t) {
                                                                throw rethrow(t);
                                                              }
                                                            });
                                    Method innerMethod = ReflectionUtil.method(-5304642395135637987L, innerKey);
                                    try { innerMethod.invoke(cw, innerArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                                    Object[] innerArgs2 = ReflectionUtil.args(innerKey2,
                                                            ReflectionUtil.field(-5304201214745814434L, innerKey).get(null), cw);
                                    Method innerMethod2 = ReflectionUtil.method(-5305013630215856670L, innerKey);
                                    try { innerMethod2.invoke(model, innerArgs2); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                                    list.forEach((Consumer<Entry>)e -> {
                                      try {
                                        long entryKey = 84833329323159L;
                                        Object[] entryArgs = ReflectionUtil.args(entryKey ^ 0x214b4f1a209L,
                                                                ReflectionUtil.field(-7005433693091302662L, entryKey).get(null), cw);
                                        Method entryMethod = ReflectionUtil.method(-7006250816382372538L, entryKey);
                                        try { entryMethod.invoke(e, entryArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                                      } catch (Throwable t) {
                                        throw rethrow(t);
                                      }
                                    });
                                  } catch (Throwable t) {
                                    throw rethrow(t);
                                  }
                                });
        Method method13 = ReflectionUtil.method(-7771281342085879536L, key);
        try { method13.invoke(this, args13); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
        break;
      }

      try {
        if (key > 0L) {
          if (B.J() != null) {
            ClientRegistry.setAttributes(new B[3]);
          }
        }
        return;
      } catch (IllegalArgumentException iae) {
        throw wrap(iae);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static void validateEntries(List list, long key) {
    try {
      B[] attributes = ClientRegistry.getAttributes();
      boolean valid;
      checked:
      {
        nonEmpty:
        {
          try {
            Object[] args = ReflectionUtil.emptyArgs();
            Method method = ReflectionUtil.method(519802024959891489L, key);
            try { valid = (Boolean)method.invoke(list, args); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
            if (attributes == null) {
              break checked;
            }
            if (!valid) {
              break nonEmpty;
            }
          } catch (IllegalArgumentException iae) {
            throw wrap(iae);
          }
          throw new IllegalArgumentException(decryptString(-17039100 - -29569, -17039100 - -10344, (int)key));
        }
        valid = ContainerUtil.exists(list, given0 -> (Entry)given0 instanceof LicenseController);
      }
      try {
        if (!valid) {
          throw new IllegalStateException(decryptString(-17039100 - -29568, 17039100 - 23041, (int)key));
        }
      } catch (IllegalArgumentException iae) {
        throw wrap(iae);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void registerListeners(long key, ProjectRef project) {
    try {
      long key1 = key ^ 0x2cf18a3c96c4L;
      long key2 = key ^ 0x65996a665259L;
      Object[] args = ReflectionUtil.args(ReflectionUtil.field(7976725455101297566L, key).get(null), key1,
                              ReflectionUtil.field(7977741490897626833L, key).get(null),
                              (Function<Entry, Runnable>)r -> {
                                long innerKey = 84302122202483L;
                                try {
                                  if (r instanceof StepModel) {
                                    return null;
                                  }
                                } catch (IllegalArgumentException iae) {
                                  throw wrap(iae);
                                }
                                return () -> {
                                  try {
                                    long runKey = 61162387344009L;
                                    Object[] runArgs = ReflectionUtil.args(runKey ^ 0x789302db3417L,
                                                            ReflectionUtil.field(646473891751149727L, runKey).get(null),
                                                            (Entry)ContainerUtil.find((List)ReflectionUtil.field(646572073895125892L, runKey).get(this),
                                                                                      given0 -> (Entry)given0 instanceof StepModel));
                                    Method runMethod = ReflectionUtil.method(853403152685158229L, runKey);
                                    try { runMethod.invoke(this, runArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                                  } catch (Throwable t) {
                                    throw rethrow(t);
                                  }
                                };
                              });
      Method method = ReflectionUtil.method(7977218236536670884L, key);
      try { method.invoke(this, args); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
      Object[] args1 = ReflectionUtil.args(key2, ReflectionUtil.field(7972774289879759289L, key).get(null), project);
      Method method1 = ReflectionUtil.method(7897616853101586715L, key);
      try { method1.invoke(this, args1); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
      Object[] args2 = ReflectionUtil.args(key2, ReflectionUtil.field(7977741490897626833L, key).get(null),
                              (Entry)ContainerUtil.find((List)ReflectionUtil.field(7977855067276019146L, key).get(this),
                                                        given0 -> (Entry)given0 instanceof StepModel));
      Method method2 = ReflectionUtil.method(7897616853101586715L, key);
      try { method2.invoke(this, args2); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  static List collectTasks(@NotNull long key, @NotNull SurveyHandler handler, List list) {
    try {
      long key1 = key ^ 0x73a26bb4c82aL;
      long key2 = key ^ 0x79c2eae0a589L;
      B[] attributes = ClientRegistry.getAttributes();
      try {
        if (handler == null) {
          Object[] args = ReflectionUtil.args(6);
          Method method = ReflectionUtil.method(608720337583905908L, key);
          try { method.invoke(null, args); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
        }
      } catch (IllegalArgumentException iae) {
        throw wrap(iae);
      }

      ArrayList list1 = new ArrayList<>();
      Object[] args = ReflectionUtil.emptyArgs();
      Method method = ReflectionUtil.method(816771750015984638L, key);
      Iterator iterator;
      try { iterator = (Iterator)method.invoke(list, args); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }

      while (true) {
        Object[] args1 = ReflectionUtil.emptyArgs();
        Method method1 = ReflectionUtil.method(815254938186443115L, key);
        boolean hasNext;
        try { hasNext = (Boolean)method1.invoke(iterator, args1); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
        Object o = null;
        int phase;
        if (hasNext) {
          Object[] args2 = ReflectionUtil.emptyArgs();
          Method method2 = ReflectionUtil.method(815171206147582792L, key);
          try { o = method2.invoke(iterator, args2); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
          phase = 0;
        } else {
          phase = 1;
        }
        while (true) {
          if (phase != 0) {
            o = list1;
            if (key > 0L) {
              return (List)o;
            }
            phase = 0;
            continue;
          }

          Entry entry = (Entry)o;
          try {
            boolean matches;
            B[] attributes1;
            firstPass:
            {
              sharingType:
              {
                sessionBranch:
                {
                  matches = entry instanceof SessionHolder;
                  attributes1 = attributes;
                  if (key <= 0L) {
                    break firstPass;
                  }
                  if (attributes1 == null) {
                    break sharingType;
                  }
                  if (!matches) {
                    break sessionBranch;
                  }
                  Object[] args2 = ReflectionUtil.args(key1, decryptString(1795659000 - 7191, 1795659000 - 8978, (int)key),
                                                       new Object[0]);
                  Method method2 = ReflectionUtil.method(818332140189448672L, key);
                  Object o1;
                  try { o1 = method2.invoke(null, args2); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                  Object[] args3 = ReflectionUtil.args(handler);
                  Method method3 = ReflectionUtil.method(608803881061430617L, key);
                  try { method3.invoke(null, args3); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                  Object[] args4 = ReflectionUtil.args(o1, (Supplier<CompletionStage>)() -> handler.advance(), key2);
                  Method method4 = ReflectionUtil.method(608962095358493394L, key);
                  Object o2;
                  try { o2 = method4.invoke(null, args4); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                  Object[] args5 = ReflectionUtil.args(o2);
                  Method method5 = ReflectionUtil.method(817623358532097320L, key);
                  try { method5.invoke(list1, args5); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                }
                matches = entry instanceof SharingSession;
              }
              attributes1 = attributes;
            }

            licenseType:
            {
              licenseMatch:
              {
                sharingBranch:
                {
                  if (key < 0L) {
                    break licenseType;
                  }
                  if (attributes1 == null) {
                    break licenseMatch;
                  }
                  if (!matches) {
                    break sharingBranch;
                  }
                  Object[] args2 = ReflectionUtil.args(key1, decryptString(1795659000 - 7192, 1795659000 - 6574, (int)key),
                                                       new Object[0]);
                  Method method2 = ReflectionUtil.method(818332140189448672L, key);
                  Object o1;
                  try { o1 = method2.invoke(null, args2); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                  Object[] args3 = ReflectionUtil.args(key1, decryptString(1795659000 - 7185, 1795659000 - (char)-32014, (int)key),
                                                       new Object[0]);
                  Method method3 = ReflectionUtil.method(818332140189448672L, key);
                  Object o2;
                  try { o2 = method3.invoke(null, args3); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                  Object[] args4 = ReflectionUtil.args(handler);
                  Method method4 = ReflectionUtil.method(608803881061430617L, key);
                  try { method4.invoke(null, args4); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                  Object[] args5 = ReflectionUtil.args(o1, o2, (Supplier<CompletionStage>)() -> handler.showIfEligible());
                  Method method5 = ReflectionUtil.method(608851406747901875L, key);
                  Object o3;
                  try { o3 = method5.invoke(null, args5); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                  Object[] args6 = ReflectionUtil.args(o3);
                  Method method6 = ReflectionUtil.method(817623358532097320L, key);
                  try { method6.invoke(list1, args6); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                }
                matches = entry instanceof LicenseController;
              }
              attributes1 = attributes;
            }

            if (attributes1 != null && matches) {
              Object[] args2 = ReflectionUtil.args(key1, decryptString(1795659000 - 7186, 1795659000 - 9352, (int)key),
                                                   new Object[0]);
              Method method2 = ReflectionUtil.method(818332140189448672L, key);
              Object o1;
              try { o1 = method2.invoke(null, args2); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
              Object[] args3 = ReflectionUtil.args(handler);
              Method method3 = ReflectionUtil.method(608803881061430617L, key);
              try { method3.invoke(null, args3); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
              Object[] args4 = ReflectionUtil.args(o1, (Supplier<CompletionStage>)() -> handler.activate(), key2);
              Method method4 = ReflectionUtil.method(608962095358493394L, key);
              Object o2;
              try { o2 = method4.invoke(null, args4); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
              Object[] args5 = ReflectionUtil.args(o2);
              Method method5 = ReflectionUtil.method(817623358532097320L, key);
              try { ((Boolean)method5.invoke(list1, args5)).booleanValue(); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
            }
            if (attributes == null) {
              phase = 1;
              continue;
            }
            break;
          } catch (IllegalArgumentException iae) {
            throw wrap(iae);
          }
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public CompletionStage<Void> activate() {
    try {
      long key = 124864807091211L;
      long key1 = key ^ 0x3ea322fc8295L;
      long key2 = key ^ 0x391c6592b2bdL;
      long key3 = key ^ 0x159edd7e953aL;
      int i1 = (int)(key3 >>> 48);
      int i2 = (int)(key3 << 16 >>> 32);
      int i3 = (int)(key3 << 48 >>> 48);
      long key4 = key ^ 0x2e266ce052b1L;
      B[] attributes = ClientRegistry.getAttributes();
      LicenseController lc = (LicenseController)ContainerUtil.find((List)ReflectionUtil.field(-4721087631514708730L, key).get(this),
                                                                   given0 -> (Entry)given0 instanceof LicenseController);
      Object[] args = ReflectionUtil.args(key1, ReflectionUtil.field(-4721185675145906659L, key).get(null), lc);
      Method method = ReflectionUtil.method(-4803753565198157353L, key);
      B[] attributes1;
      try {
        method.invoke(this, args);
        attributes1 = attributes;
      } catch (InvocationTargetException ite) {
        throw ite.getTargetException();
      }
      consentCheck:
      {
        LicenseController lc1;
        invokeLicense:
        {
          try {
            lc1 = lc;
            if (attributes1 == null) {
              break invokeLicense;
            }
            Object[] args1 = ReflectionUtil.args(key2, ReflectionUtil.field(-4727851217423173877L, key).get(null));
            Method method1 = ReflectionUtil.method(-4736463925060248800L, key);
            LicenseController lc2 = lc1;
            Object o;
            try { o = method1.invoke(lc2, args1); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
            ParticipantInfo info = (ParticipantInfo)o;
            Object[] args2 = ReflectionUtil.args((char)i1, i2, i3);
            Method method2 = ReflectionUtil.method(-4733180539140966111L, key);
            Object o1;
            try { o1 = (Object)method2.invoke(info, args2); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
            if (o1 != (ConsentState)ReflectionUtil.field(-4808133262900091626L, key).get(null)) {
              break consentCheck;
            }
          } catch (IllegalArgumentException iae) {
            throw wrap(iae);
          }
          lc1 = lc;
        }
        Object[] args1 = ReflectionUtil.args(key4);
        Method method1 = ReflectionUtil.method(-4721286348913856197L, key);
        LicenseController lc2 = lc1;
        try { method1.invoke(lc2, args1); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
      }

      Object[] args1 = ReflectionUtil.args(null);
      Method method1 = ReflectionUtil.method(-4741990000442940445L, key);
      try { return (CompletableFuture)method1.invoke(null, args1); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public CompletionStage<Void> advance() {
    try {
      long key = 92642330900029L;
      long key1 = key ^ 0x7028f98ab415L;
      long key2 = key ^ 0x6268f562ae2eL;
      long key3 = key ^ 0x1b7281bd48a3L;
      B[] attributes = ClientRegistry.getAttributes();
      Entry entry = (Entry)ContainerUtil.find((List)ReflectionUtil.field(8380484230979952432L, key).get(this),
                                              given0 -> (Entry)given0 instanceof SessionHolder);
      B[] attributes1 = attributes;
      try {
        if (attributes1 != null) {
          if (entry != null) {
            Object[] args = ReflectionUtil.args(key3, ReflectionUtil.field(8380318703740402731L, key).get(null), entry);
            Method method = ReflectionUtil.method(8602867343424041953L, key);
            try { method.invoke(this, args); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
          } else {
            Object[] args = ReflectionUtil.args(key1, decryptString(-113768760 - -(char)-494, 113637690 + (char)-19027, (int)key),
                                                new Object[0]);
            Method method = ReflectionUtil.method(8603088275063211487L, key);
            String message;
            try { message = (String)method.invoke(null, args); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
            String message1 = message;
            Object[] args1 = ReflectionUtil.args(key2, ReflectionUtil.field(8385021980415443894L, key).get(null), message1,
                                                 new MessageAction[0]);
            Method method1 = ReflectionUtil.method(8384789368536851544L, key);
            try { method1.invoke(this, args1); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
            Object[] args2 = ReflectionUtil.args(new IllegalArgumentException(message1));
            Method method2 = ReflectionUtil.method(8381045817510851306L, key);
            try { return (CompletableFuture)method2.invoke(null, args2); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
          }
        }
      } catch (IllegalArgumentException iae) {
        throw wrap(iae);
      }
      Object[] args = ReflectionUtil.args(null);
      Method method = ReflectionUtil.method(8360709397233871317L, key);
      try { return (CompletableFuture)method.invoke(null, args); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public CompletionStage<Void> showIfEligible() {
    try {
      long key = 67187339465808L;
      long key1 = key ^ 0x5aef5c814547L;
      long key2 = key ^ 0x72283d04aaceL;
      long key3 = key ^ 0x75977a6a9ae6L;
      long key4 = key ^ 0x5915c286bd61L;
      int i1 = (int)(key4 >>> 48);
      int i2 = (int)(key4 << 16 >>> 32);
      int i3 = (int)(key4 << 48 >>> 48);
      long key5 = key ^ 0x7192acb25b79L;
      long key6 = key ^ 0x4b8aeefe6ddcL;
      int i4 = (int)(key6 >>> 48);
      int i5 = (int)(key6 << 16 >>> 32);
      int i6 = (int)(key6 << 48 >>> 48);
      B[] attributes = ClientRegistry.getAttributes();
      Object o;
      surveyState:
      {
        consentLookup:
        {
          try {
            if (!ShowTrialSurveyOption.isTrialSurveyEnabled()) {
              break consentLookup;
            }
            Object[] args = ReflectionUtil.args(key1);
            Method method = ReflectionUtil.method(-7628452420539617414L, key);
            try { o = (ClientSession2)method.invoke(this, args); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
            if (attributes == null) {
              break surveyState;
            }
            if (o != (ClientSession2)ReflectionUtil.field(-7620495613009894249L, key).get(null)) {
              break consentLookup;
            }
          } catch (IllegalArgumentException iae) {
            throw wrap(iae);
          }
          SharingSession sharing = (SharingSession)ContainerUtil.find((List)ReflectionUtil.field(-7629063292561162915L, key).get(this),
                                                                      given0 -> (Entry)given0 instanceof SharingSession);
          Object[] args = ReflectionUtil.args(key2, ReflectionUtil.field(-7628615978968162746L, key).get(null), sharing);
          Method method = ReflectionUtil.method(-7705958998475746932L, key);
          try { method.invoke(this, args); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
          Object[] args1 = ReflectionUtil.args(null);
          Method method1 = ReflectionUtil.method(-7608165554681230408L, key);
          try { return (CompletableFuture)method1.invoke(null, args1); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
        }
        Object[] args = ReflectionUtil.args(key3, ReflectionUtil.field(-7622341446218031280L, key).get(null));
        Method method = ReflectionUtil.method(-7650813652615939982L, key);
        Object o1;
        try { o1 = method.invoke(this, args); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
        ParticipantInfo info = (ParticipantInfo)o1;
        Object[] args1 = ReflectionUtil.args((char)i1, i2, i3);
        Method method1 = ReflectionUtil.method(-7634989039756652166L, key);
        try { o = (Object)method1.invoke(info, args1); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
      }
      boolean isEnabled;
      try { isEnabled = (o == (ConsentState)ReflectionUtil.field(-7701902142727942835L, key).get(null)); } catch (IllegalArgumentException iae) { throw wrap(iae); }
      CompletableFuture future;
      futureReady:
      {
        TrialSurveyController self;
        fallback:
        {
          consentedBranch:
          {
            try {
              self = this;
              if (attributes == null) {
                break fallback;
              }
              Object o1 = ReflectionUtil.field(-7635039210150463362L, key).get(null);
              Object[] args = ReflectionUtil.emptyArgs();
              Method method = ReflectionUtil.method(-7623944550694810292L, key);
              Object o2;
              try { o2 = method.invoke(null, args); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
              Object[] args1 = ReflectionUtil.args(key2, o1, o2);
              Method method1 = ReflectionUtil.method(-7705958998475746932L, key);
              TrialSurveyController self2 = self;
              try { method1.invoke(self2, args1); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
              if (!isEnabled) {
                break consentedBranch;
              }
            } catch (IllegalArgumentException iae) {
              throw wrap(iae);
            }
            Object o1 = ReflectionUtil.field(-7628346642822679380L, key).get(this);
            Object[] args = ReflectionUtil.emptyArgs();
            Method method = ReflectionUtil.method(-7651168440024524811L, key);
            Object o2;
            try { o2 = method.invoke(null, args); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
            Object[] args1 = ReflectionUtil.args(key5, o2);
            Method method1 = ReflectionUtil.method(-7628273435157007677L, key);
            try { future = (CompletableFuture)method1.invoke(o1, args1); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
            break futureReady;
          }
          self = this;
        }
        Object o1 = ReflectionUtil.field(-7628346642822679380L, key).get(self);
        Object[] args = ReflectionUtil.args((char)i4, i5, i6);
        Method method = ReflectionUtil.method(-7628249604868172646L, key);
        try { future = (CompletableFuture)method.invoke(o1, args); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
      }
      CompletableFuture future1 = future;
      Object[] args = ReflectionUtil.args((BiFunction<AssetSource, Throwable, Void>)
                              (source, err) -> {
                                try {
                                  long innerKey = 31990994893781L;
                                  long innerKey1 = innerKey ^ 0xa591d1618cdL;
                                  long innerKey2 = innerKey ^ 0x522b0366c54bL;
                                  long innerKey3 = innerKey ^ 0x4bb572764ec9L;
                                  long innerKey4 = innerKey ^ 0x5625b947f7bcL;
                                  B[] innerAttributes = ClientRegistry.getAttributes();
                                  reportFailure:
                                  {
                                    reportEmpty:
                                    {
                                      try {
                                        if (innerAttributes == null) {
                                          break reportFailure;
                                        }
                                        if (err != null) {
                                          break reportEmpty;
                                        }
                                      } catch (IllegalArgumentException iae) {
                                        throw wrap(iae);
                                      }
                                      ChangeEvent changeEvent;
                                      if (isEnabled) {
                                        changeEvent = (ChangeEvent)ReflectionUtil.field(-453879271766073264L, innerKey).get(null);
                                      } else {
                                        changeEvent = (ChangeEvent)ReflectionUtil.field(-457520911338579653L, innerKey).get(null);
                                      }
                                      Object[] innerArgs = ReflectionUtil.args(changeEvent, innerKey1);
                                      Method innerMethod = ReflectionUtil.method(-454507430088159543L, innerKey);
                                      try { innerMethod.invoke(this, innerArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                                      Object o4 = ReflectionUtil.field(-463936417195681797L, innerKey).get(null);
                                      Object[] innerArgs2 = ReflectionUtil.args(source);
                                      Method innerMethod2 = ReflectionUtil.method(-465791981564652556L, innerKey);
                                      Object o5;
                                      try { o5 = innerMethod2.invoke(null, innerArgs2); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                                      Object[] innerArgs3 = ReflectionUtil.args(innerKey2, o4, o5);
                                      Method innerMethod3 = ReflectionUtil.method(-392992817590125047L, innerKey);
                                      try { innerMethod3.invoke(this, innerArgs3); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                                      Object[] innerArgs4 = ReflectionUtil.args(innerKey3,
                                                              ReflectionUtil.field(-453213980276896162L, innerKey).get(null), null);
                                      Method innerMethod4 = ReflectionUtil.method(-454307541030617345L, innerKey);
                                      try { innerMethod4.invoke(this, innerArgs4); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                                      if (innerAttributes == null) {
                                        break reportEmpty;
                                      }
                                      return null;
                                    }
                                    Object o4 = ReflectionUtil.field(-463936417195681797L, innerKey).get(null);
                                    Object[] innerArgs = ReflectionUtil.args(null);
                                    Method innerMethod = ReflectionUtil.method(-465791981564652556L, innerKey);
                                    Object o5;
                                    try { o5 = innerMethod.invoke(null, innerArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                                    Object[] innerArgs2 = ReflectionUtil.args(innerKey2, o4, o5);
                                    Method innerMethod2 = ReflectionUtil.method(-392992817590125047L, innerKey);
                                    try { innerMethod2.invoke(this, innerArgs2); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                                  }
                                  Object o4 = ReflectionUtil.field(-453213980276896162L, innerKey).get(null);
                                  Object[] innerArgs = ReflectionUtil.args(innerKey4, err);
                                  Method innerMethod = ReflectionUtil.method(-454385286164337250L, innerKey);
                                  Object o5;
                                  try { o5 = innerMethod.invoke(null, innerArgs); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                                  Object[] innerArgs2 = ReflectionUtil.args(innerKey2, o4, o5);
                                  Method innerMethod2 = ReflectionUtil.method(-392992817590125047L, innerKey);
                                  try { innerMethod2.invoke(this, innerArgs2); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
                                  return null;
                                } catch (Throwable t) {
                                  throw rethrow(t);
                                }
                              },
                              ReflectionUtil.field(-7628131276918179712L, key).get(this));
      Method method = ReflectionUtil.method(-7623999128538857072L, key);
      try { return (CompletableFuture)method.invoke(future1, args); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @NotNull
  private static ItemModel createSurveyStep(String s, Supplier supplier, long key) {
    try {
      try {
        Object[] args = ReflectionUtil.args(s, s, supplier);
        Method method = ReflectionUtil.method(-5910294041960629702L, key);
        ItemModel model;
        try { model = (ItemModel)method.invoke(null, args); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
        if (key > 0L) {
          if (model == null) {
            Object[] args1 = ReflectionUtil.args(7);
            Method method1 = ReflectionUtil.method(-5909881394840061443L, key);
            try { method1.invoke(null, args1); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }
          }
        }
        return model;
      } catch (IllegalArgumentException iae) {
        throw wrap(iae);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static ItemModel createStep(String s, String s1, Supplier<CompletionStage<Void>> supplier) {
    return new NamedStep(supplier, s, s1);
  }

  @Override
  public void openSurveyUrl(long key) {
    try {
      long key1 = key ^ 0x1e9e4ff88e6L;
      long key2 = key ^ 0x2b8bfcbec726L;
      long key3 = key ^ 0x2330025da159L;
      long key4 = key ^ 0x6814a88b24eaL;
      Object[] args = ReflectionUtil.args(key1);
      Method method = ReflectionUtil.method(-5871254775743084679L, key);
      Object o;
      try { o = method.invoke(null, args); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }

      Object[] args1 = ReflectionUtil.args(key2);
      Method method1 = ReflectionUtil.method(-5871052021630518462L, key);
      Builder builder1;
      try { builder1 = (Builder)method1.invoke(o, args1); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }

      Builder builder2 = builder1;
      Object[] args2 = ReflectionUtil.args(key3, ReflectionUtil.field(-5941168269763036527L, key).get(null));
      Method method2 = ReflectionUtil.method(-5877884555189746739L, key);
      Object o1;
      try { o1 = method2.invoke(this, args2); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }

      Object[] args3 = ReflectionUtil.args((ProjectRef)o1, key4, false);
      Method method3 = ReflectionUtil.method(-5871096373707065595L, key);
      String url;
      try { url = (String)method3.invoke(builder2, args3); } catch (InvocationTargetException ite) { throw ite.getTargetException(); }

      String url1 = url;
      BrowserUtil.browse(url1);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static IllegalArgumentException wrap(IllegalArgumentException e) {
    return e;
  }

  private static String decryptString(int seedA, int seedB, int seedC) {
    int index = (seedA ^ seedC ^ 0x72e1) & 0xffff;
    if (internedCache[index] == null) {
      char[] cs = stringPool[index].toCharArray();
      int table;
      switch (cs[0] & 0xff) {
        case 0: // '\0'
          table = 84;
          break;
        case 1: // '\001'
          table = 36;
          break;
        case 2: // '\002'
          table = 155;
          break;
        case 3: // '\003'
          table = 230;
          break;
        case 4: // '\004'
          table = 191;
          break;
        case 5: // '\005'
          table = 13;
          break;
        case 6: // '\006'
          table = 190;
          break;
        case 7: // '\007'
          table = 239;
          break;
        case 8: // '\b'
          table = 164;
          break;
        case 9: // '\t'
          table = 45;
          break;
        case 10: // '\n'
          table = 105;
          break;
        case 11: // '\013'
          table = 77;
          break;
        case 12: // '\f'
          table = 168;
          break;
        case 13: // '\r'
          table = 159;
          break;
        case 14: // '\016'
          table = 183;
          break;
        case 15: // '\017'
          table = 126;
          break;
        case 16: // '\020'
          table = 118;
          break;
        case 17: // '\021'
          table = 1;
          break;
        case 18: // '\022'
          table = 14;
          break;
        case 19: // '\023'
          table = 122;
          break;
        case 20: // '\024'
          table = 219;
          break;
        case 21: // '\025'
          table = 89;
          break;
        case 22: // '\026'
          table = 187;
          break;
        case 23: // '\027'
          table = 113;
          break;
        case 24: // '\030'
          table = 170;
          break;
        case 25: // '\031'
          table = 58;
          break;
        case 26: // '\032'
          table = 33;
          break;
        case 27: // '\033'
          table = 133;
          break;
        case 28: // '\034'
          table = 245;
          break;
        case 29: // '\035'
          table = 215;
          break;
        case 30: // '\036'
          table = 24;
          break;
        case 31: // '\037'
          table = 248;
          break;
        case 32: // ' '
          table = 212;
          break;
        case 33: // '!'
          table = 25;
          break;
        case 34: // '"'
          table = 64;
          break;
        case 35: // '#'
          table = 161;
          break;
        case 36: // '$'
          table = 188;
          break;
        case 37: // '%'
          table = 37;
          break;
        case 38: // '&'
          table = 112;
          break;
        case 39: // '\''
          table = 86;
          break;
        case 40: // '('
          table = 141;
          break;
        case 41: // ')'
          table = 131;
          break;
        case 42: // '*'
          table = 74;
          break;
        case 43: // '+'
          table = 143;
          break;
        case 44: // ','
          table = 136;
          break;
        case 45: // '-'
          table = 75;
          break;
        case 46: // '.'
          table = 35;
          break;
        case 47: // '/'
          table = 217;
          break;
        case 48: // '0'
          table = 97;
          break;
        case 49: // '1'
          table = 189;
          break;
        case 50: // '2'
          table = 179;
          break;
        case 51: // '3'
          table = 194;
          break;
        case 52: // '4'
          table = 16;
          break;
        case 53: // '5'
          table = 236;
          break;
        case 54: // '6'
          table = 192;
          break;
        case 55: // '7'
          table = 185;
          break;
        case 56: // '8'
          table = 91;
          break;
        case 57: // '9'
          table = 171;
          break;
        case 58: // ':'
          table = 32;
          break;
        case 59: // ';'
          table = 237;
          break;
        case 60: // '<'
          table = 142;
          break;
        case 61: // '='
          table = 79;
          break;
        case 62: // '>'
          table = 154;
          break;
        case 63: // '?'
          table = 95;
          break;
        case 64: // '@'
          table = 206;
          break;
        case 65: // 'A'
          table = 47;
          break;
        case 66: // 'B'
          table = 255;
          break;
        case 67: // 'C'
          table = 120;
          break;
        case 68: // 'D'
          table = 0;
          break;
        case 69: // 'E'
          table = 251;
          break;
        case 70: // 'F'
          table = 68;
          break;
        case 71: // 'G'
          table = 30;
          break;
        case 72: // 'H'
          table = 181;
          break;
        case 73: // 'I'
          table = 242;
          break;
        case 74: // 'J'
          table = 210;
          break;
        case 75: // 'K'
          table = 27;
          break;
        case 76: // 'L'
          table = 228;
          break;
        case 77: // 'M'
          table = 107;
          break;
        case 78: // 'N'
          table = 11;
          break;
        case 79: // 'O'
          table = 109;
          break;
        case 80: // 'P'
          table = 158;
          break;
        case 81: // 'Q'
          table = 80;
          break;
        case 82: // 'R'
          table = 53;
          break;
        case 83: // 'S'
          table = 39;
          break;
        case 84: // 'T'
          table = 138;
          break;
        case 85: // 'U'
          table = 96;
          break;
        case 86: // 'V'
          table = 115;
          break;
        case 87: // 'W'
          table = 153;
          break;
        case 88: // 'X'
          table = 70;
          break;
        case 89: // 'Y'
          table = 235;
          break;
        case 90: // 'Z'
          table = 198;
          break;
        case 91: // '['
          table = 209;
          break;
        case 92: // '\\'
          table = 22;
          break;
        case 93: // ']'
          table = 229;
          break;
        case 94: // '^'
          table = 114;
          break;
        case 95: // '_'
          table = 67;
          break;
        case 96: // '`'
          table = 196;
          break;
        case 97: // 'a'
          table = 214;
          break;
        case 98: // 'b'
          table = 201;
          break;
        case 99: // 'c'
          table = 128;
          break;
        case 100: // 'd'
          table = 123;
          break;
        case 101: // 'e'
          table = 150;
          break;
        case 102: // 'f'
          table = 232;
          break;
        case 103: // 'g'
          table = 240;
          break;
        case 104: // 'h'
          table = 61;
          break;
        case 105: // 'i'
          table = 149;
          break;
        case 106: // 'j'
          table = 8;
          break;
        case 107: // 'k'
          table = 135;
          break;
        case 108: // 'l'
          table = 88;
          break;
        case 109: // 'm'
          table = 41;
          break;
        case 110: // 'n'
          table = 253;
          break;
        case 111: // 'o'
          table = 208;
          break;
        case 112: // 'p'
          table = 249;
          break;
        case 113: // 'q'
          table = 4;
          break;
        case 114: // 'r'
          table = 246;
          break;
        case 115: // 's'
          table = 233;
          break;
        case 116: // 't'
          table = 56;
          break;
        case 117: // 'u'
          table = 186;
          break;
        case 118: // 'v'
          table = 28;
          break;
        case 119: // 'w'
          table = 18;
          break;
        case 120: // 'x'
          table = 152;
          break;
        case 121: // 'y'
          table = 78;
          break;
        case 122: // 'z'
          table = 92;
          break;
        case 123: // '{'
          table = 202;
          break;
        case 124: // '|'
          table = 226;
          break;
        case 125: // '}'
          table = 44;
          break;
        case 126: // '~'
          table = 252;
          break;
        case 127: // '\177'
          table = 157;
          break;
        case 128: // '\200'
          table = 166;
          break;
        case 129: // '\201'
          table = 9;
          break;
        case 130: // '\202'
          table = 222;
          break;
        case 131: // '\203'
          table = 20;
          break;
        case 132: // '\204'
          table = 129;
          break;
        case 133: // '\205'
          table = 178;
          break;
        case 134: // '\206'
          table = 204;
          break;
        case 135: // '\207'
          table = 216;
          break;
        case 136: // '\210'
          table = 7;
          break;
        case 137: // '\211'
          table = 101;
          break;
        case 138: // '\212'
          table = 121;
          break;
        case 139: // '\213'
          table = 124;
          break;
        case 140: // '\214'
          table = 234;
          break;
        case 141: // '\215'
          table = 130;
          break;
        case 142: // '\216'
          table = 43;
          break;
        case 143: // '\217'
          table = 10;
          break;
        case 144: // '\220'
          table = 176;
          break;
        case 145: // '\221'
          table = 21;
          break;
        case 146: // '\222'
          table = 160;
          break;
        case 147: // '\223'
          table = 221;
          break;
        case 148: // '\224'
          table = 241;
          break;
        case 149: // '\225'
          table = 220;
          break;
        case 150: // '\226'
          table = 117;
          break;
        case 151: // '\227'
          table = 231;
          break;
        case 152: // '\230'
          table = 218;
          break;
        case 153: // '\231'
          table = 180;
          break;
        case 154: // '\232'
          table = 244;
          break;
        case 155: // '\233'
          table = 17;
          break;
        case 156: // '\234'
          table = 94;
          break;
        case 157: // '\235'
          table = 31;
          break;
        case 158: // '\236'
          table = 73;
          break;
        case 159: // '\237'
          table = 12;
          break;
        case 160: // ' '
          table = 98;
          break;
        case 161: // '¡'
          table = 223;
          break;
        case 162: // '¢'
          table = 6;
          break;
        case 163: // '£'
          table = 224;
          break;
        case 164: // '¤'
          table = 137;
          break;
        case 165: // '¥'
          table = 106;
          break;
        case 166: // '¦'
          table = 238;
          break;
        case 167: // '§'
          table = 116;
          break;
        case 168: // '¨'
          table = 63;
          break;
        case 169: // '©'
          table = 46;
          break;
        case 170: // 'ª'
          table = 125;
          break;
        case 171: // '«'
          table = 200;
          break;
        case 172: // '¬'
          table = 2;
          break;
        case 173: // '\255'
          table = 172;
          break;
        case 174: // '®'
          table = 60;
          break;
        case 175: // '¯'
          table = 90;
          break;
        case 176: // '°'
          table = 83;
          break;
        case 177: // '±'
          table = 5;
          break;
        case 178: // '²'
          table = 71;
          break;
        case 179: // '³'
          table = 34;
          break;
        case 180: // '´'
          table = 59;
          break;
        case 181: // 'µ'
          table = 163;
          break;
        case 182: // '¶'
          table = 195;
          break;
        case 183: // '·'
          table = 52;
          break;
        case 184: // '¸'
          table = 51;
          break;
        case 185: // '¹'
          table = 156;
          break;
        case 186: // 'º'
          table = 134;
          break;
        case 187: // '»'
          table = 169;
          break;
        case 188: // '¼'
          table = 148;
          break;
        case 189: // '½'
          table = 205;
          break;
        case 190: // '¾'
          table = 139;
          break;
        case 191: // '¿'
          table = 49;
          break;
        case 192: // 'À'
          table = 50;
          break;
        case 193: // 'Á'
          table = 87;
          break;
        case 194: // 'Â'
          table = 48;
          break;
        case 195: // 'Ã'
          table = 15;
          break;
        case 196: // 'Ä'
          table = 119;
          break;
        case 197: // 'Å'
          table = 57;
          break;
        case 198: // 'Æ'
          table = 76;
          break;
        case 199: // 'Ç'
          table = 65;
          break;
        case 200: // 'È'
          table = 174;
          break;
        case 201: // 'É'
          table = 193;
          break;
        case 202: // 'Ê'
          table = 99;
          break;
        case 203: // 'Ë'
          table = 26;
          break;
        case 204: // 'Ì'
          table = 162;
          break;
        case 205: // 'Í'
          table = 93;
          break;
        case 206: // 'Î'
          table = 140;
          break;
        case 207: // 'Ï'
          table = 207;
          break;
        case 208: // 'Ð'
          table = 227;
          break;
        case 209: // 'Ñ'
          table = 211;
          break;
        case 210: // 'Ò'
          table = 111;
          break;
        case 211: // 'Ó'
          table = 203;
          break;
        case 212: // 'Ô'
          table = 177;
          break;
        case 213: // 'Õ'
          table = 55;
          break;
        case 214: // 'Ö'
          table = 144;
          break;
        case 215: // '×'
          table = 167;
          break;
        case 216: // 'Ø'
          table = 40;
          break;
        case 217: // 'Ù'
          table = 103;
          break;
        case 218: // 'Ú'
          table = 175;
          break;
        case 219: // 'Û'
          table = 82;
          break;
        case 220: // 'Ü'
          table = 29;
          break;
        case 221: // 'Ý'
          table = 132;
          break;
        case 222: // 'Þ'
          table = 247;
          break;
        case 223: // 'ß'
          table = 81;
          break;
        case 224: // 'à'
          table = 147;
          break;
        case 225: // 'á'
          table = 243;
          break;
        case 226: // 'â'
          table = 165;
          break;
        case 227: // 'ã'
          table = 3;
          break;
        case 228: // 'ä'
          table = 62;
          break;
        case 229: // 'å'
          table = 225;
          break;
        case 230: // 'æ'
          table = 254;
          break;
        case 231: // 'ç'
          table = 197;
          break;
        case 232: // 'è'
          table = 173;
          break;
        case 233: // 'é'
          table = 100;
          break;
        case 234: // 'ê'
          table = 146;
          break;
        case 235: // 'ë'
          table = 85;
          break;
        case 236: // 'ì'
          table = 69;
          break;
        case 237: // 'í'
          table = 54;
          break;
        case 238: // 'î'
          table = 108;
          break;
        case 239: // 'ï'
          table = 213;
          break;
        case 240: // 'ð'
          table = 66;
          break;
        case 241: // 'ñ'
          table = 38;
          break;
        case 242: // 'ò'
          table = 19;
          break;
        case 243: // 'ó'
          table = 42;
          break;
        case 244: // 'ô'
          table = 72;
          break;
        case 245: // 'õ'
          table = 23;
          break;
        case 246: // 'ö'
          table = 127;
          break;
        case 247: // '÷'
          table = 110;
          break;
        case 248: // 'ø'
          table = 102;
          break;
        case 249: // 'ù'
          table = 151;
          break;
        case 250: // 'ú'
          table = 250;
          break;
        case 251: // 'û'
          table = 104;
          break;
        case 252: // 'ü'
          table = 199;
          break;
        case 253: // 'ý'
          table = 184;
          break;
        case 254: // 'þ'
          table = 145;
          break;
        default:
          table = 182;
          break;
      }
      int base = table;
      int mix;
      int k0 = ((mix = seedB ^ seedC) & 0xff) - base;
      if (k0 < 0) k0 += 256;
      int k1 = ((mix & 0xffff) >>> 8) - base;
      if (k1 < 0) k1 += 256;
      for (int pos = 0; pos < cs.length; pos++) {
        int parity = pos % 2;
        int at = pos;
        char c = cs[at];
        if (parity == 0) {
          cs[at] = (char)(c ^ k0);
          k0 = ((k0 >>> 3 | k0 << 5) ^ cs[pos]) & 0xff;
        } else {
          cs[at] = (char)(c ^ k1);
          k1 = ((k1 >>> 3 | k1 << 5) ^ cs[pos]) & 0xff;
        }
      }
      internedCache[index] = new String(cs).intern();
    }
    return internedCache[index];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }

  private static void fail(int code) {
    long key = 99115292014717L;
    B[] attributes = ClientRegistry.getAttributes();
    String template;
    try {
      switch (code) {
        default: template = decryptString(331738170 - 8607, 331738170 + 1944, (int)key); break;
        case 7: template = decryptString(331738170 - 8614, 331738170 - 26209, (int)key); break;
      }
    } catch (IllegalArgumentException iae) {
      throw wrap(iae);
    }

    int count;
    try {
      count = code;
      if (attributes != null) {
        switch (count) {
          default: count = 3; break;
          case 7: count = 2; break;
        }
      }
    } catch (IllegalArgumentException iae) {
      throw wrap(iae);
    }

    Object[] args = new Object[count];
    try {
      if (attributes != null) {
        switch (code) {
          case 1: args[0] = decryptString(331738170 - 8612, -331738170 - -604, (int)key); break;
          case 2: args[0] = decryptString(331738170 - 8611, -331738170 - -16974, (int)key); break;
          case 3: args[0] = decryptString(331738170 - 8618, -331738170 - -13113, (int)key); break;
          case 4: args[0] = decryptString(331738170 - 8617, -331738170 - -15747, (int)key); break;
          case 5: args[0] = decryptString(331738170 - 8616, 331738170 - 8128, (int)key); break;
          case 6: args[0] = decryptString(331738170 - 8615, -331738170 - 2858, (int)key); break;
          case 7: args[0] = decryptString(331738170 - 8622, 331738170 - 25450, (int)key); break;
          default: args[0] = decryptString(331738170 - 8613, 331738170 - 16130, (int)key); break;
        }
      }
    } catch (IllegalArgumentException iae) {
      throw wrap(iae);
    }
    try {
      switch (code) {
        case 7:
          args[1] = decryptString(331738170 - 8620, -331738170 - -15, (int)key);
          break;
        default:
          args[1] = decryptString(331738170 - 8621, 331738170 - 17390, (int)key);
          if (attributes == null) {
            args[1] = decryptString(331738170 - 8620, -331738170 - -15, (int)key);
          }
          break;
      }
    } catch (IllegalArgumentException iae) {
      throw wrap(iae);
    }
    try {
      switch (code) {
        case 6:
          args[2] = decryptString(331738170 - 8626, 331738170 - 21724, (int)key);
          break;
        case 7:
          break;
        default:
          args[2] = decryptString(331738170 - 8619, -331738170 - -637, (int)key);
          if (attributes == null) {
            args[2] = decryptString(331738170 - 8626, 331738170 - 21724, (int)key);
          }
          break;
      }
    } catch (IllegalArgumentException iae) {
      throw wrap(iae);
    }

    String message;
    try {
      message = String.format(template, args);
      switch (code) {
        default: throw new IllegalArgumentException(message);
        case 7: throw new IllegalStateException(message);
      }
    } catch (IllegalArgumentException iae) {
      throw wrap(iae);
    }
  }
}
